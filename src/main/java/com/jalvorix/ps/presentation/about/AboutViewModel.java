/*
 * Holds the about screen's state. The constructor rejects null arguments and immediately sets
 * version to a fixed label, so the bound text is present as soon as observers attach.
 */
package com.jalvorix.ps.presentation.about;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.apk.repository.AppRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AboutViewModel extends BaseViewModel {
    public final MutableLiveData<String> version = new MutableLiveData<>();

    public AboutViewModel(AppRepository appRepo, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepo, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.version.setValue("Version " + "1.7.00");
    }
}
