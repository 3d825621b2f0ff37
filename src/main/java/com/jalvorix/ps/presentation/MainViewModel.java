package com.jalvorix.ps.presentation;

import android.app.Application;

import app.ui.base.BaseViewModel;
import app.apk.repository.AppRepository;

import p.q.c.i_2;

public final class MainViewModel extends BaseViewModel {

    public final AppRepository repository;

    public MainViewModel(AppRepository appRepo, Application application) {
        super(application);
        i_2.e(appRepo, "appRepo");
        i_2.e(application, "application");
        this.repository = appRepo;
        appRepo.refresh();
    }
}
