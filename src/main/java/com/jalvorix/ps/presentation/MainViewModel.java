/*
 * Activity-scoped view model holding the repository that MainActivity's package receiver
 * refreshes. Its constructor triggers an initial refresh, which runs before the receiver is
 * registered.
 */
package com.jalvorix.ps.presentation;

import android.app.Application;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {

    public final AppRepository repository;

    public MainViewModel(AppRepository appRepo, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepo, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = appRepo;
        appRepo.refresh();
    }
}
