/*
 * Application startup: after the base setup, plants the custom log tree once, sets a VM policy,
 * and sends undeliverable RxJava errors to one shared handler.
 */
package com.jalvorix.ps;

import android.os.StrictMode;

import app.databinding.BaseApplication;

import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public final class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        if (Timber.treeCount() == 0) {
            Timber.plant(new PsLogTree());
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler.INSTANCE);
    }
}
