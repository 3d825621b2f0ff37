/*
 * Holds the app repository and codeLiveData, a MutableLiveData<String> that starts with no value.
 * ManifestFragment renders each string posted to it as XML, and null constructor arguments fail
 * the Kotlin checks.
 */
package com.jalvorix.ps.presentation.manifest;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ManifestViewModel extends BaseViewModel {
    public final AppRepository appRepo;
    public final MutableLiveData<String> codeLiveData;

    public ManifestViewModel(AppRepository appRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepository, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.appRepo = appRepository;
        this.codeLiveData = new MutableLiveData<>();
    }
}
