/*
 * Exposes six SingleLiveEvent<Resource<String>> streams, one per More-screen action, with no logic
 * of its own. MoreFragment attaches a MoreObserver with a fixed index to each stream, so a value
 * posted to a stream triggers that action. The constructor rejects null arguments through Kotlin's
 * checks.
 */
package com.jalvorix.ps.presentation.more;

import android.app.Application;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MoreViewModel extends BaseViewModel {
    public final SingleLiveEvent<Resource<String>> aboutEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> emailEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> licensesEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> purchaseEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> rateEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> settingsEvent = new SingleLiveEvent<>();

    public MoreViewModel(AppRepository appRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepository, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
