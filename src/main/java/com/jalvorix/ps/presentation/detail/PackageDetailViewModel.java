/*
 * Holds the detail screen's data streams and twelve SingleLiveEvent streams for one-shot UI
 * actions. PackageDetailFragment assigns apk, observes apkDetails with ApkDetailsObserver, and
 * observes each event with ClickEventObserver or ExpandToggleObserver.
 */
package com.jalvorix.ps.presentation.detail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * State for the package detail screen. apk is assigned per package in the fragment's onCreateView and stays
 * null until then.
 */
public final class PackageDetailViewModel extends BaseViewModel {
    /**
     * onCreateView asks it for the apk LiveData of the package being shown.
     */
    public final AppRepository repository;
    public LiveData<Apk> apk;
    /**
     * Eight action events; the fragment's handlers read each payload's data as the package name,
     * and each stream is bound to a fixed ClickEventObserver id.
     */
    public final SingleLiveEvent<Resource<String>> runAppEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> appInfoEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> playStoreEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> uninstallEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> manifestEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> exportEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> notificationEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> otherVersionsEvent = new SingleLiveEvent<>();
    /**
     * Four section toggles; ExpandToggleObserver flips the matching section when an event arrives
     * on one of them.
     */
    public final SingleLiveEvent<Resource<String>> androidPermissionToggle = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> otherPermissionToggle = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> intentFilterToggle = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> otherIntentFilterToggle = new SingleLiveEvent<>();
    /**
     * Starts with no value; ApkDetailsObserver runs only once a value is set, and a null value
     * would make it throw.
     */
    public final MutableLiveData<ApkDetails> apkDetails = new MutableLiveData<>();

    public PackageDetailViewModel(AppRepository appRepo, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepo, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = appRepo;
    }
}
