/*
 * Holds the export screen's state for one package: the package data, the export location and file
 * name, the loaded details, and the current file selection. It also carries one-shot events for
 * export results and navigation requests. The fragment observes these fields and writes
 * selectedFiles and exportFileName, while apk and apkSync start unset and their getters throw
 * until assigned.
 */
package com.jalvorix.ps.presentation.export;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.apk.repository.AppRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExportViewModel extends BaseViewModel {
    public LiveData<Apk> apk;
    public Apk apkSync;
    public final AppRepository appRepo;
    /**
     * SingleLiveEvent fields carry one-shot signals: the export result and the requests to open
     * the settings and purchase screens.
     */
    public final SingleLiveEvent<Resource<String>> exportEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> settingsRequest = new SingleLiveEvent<>();
    public final SingleLiveEvent<Resource<String>> purchaseRequest = new SingleLiveEvent<>();
    public final MutableLiveData<String> exportLocation = new MutableLiveData<>();
    public final MutableLiveData<String> exportFileName = new MutableLiveData<>();
    public final MutableLiveData<ApkDetails> apkDetails = new MutableLiveData<>();
    /**
     * Starts as CollectionsKt.emptyList() and is replaced wholesale on each selection change, never mutated.
     */
    public List<DataFile> selectedFiles;

    /**
     * Both arguments are checked for null. The selection starts as an empty list, so iterating it
     * and summing sizes work before any selection exists.
     */
    public ExportViewModel(AppRepository appRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepository, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.appRepo = appRepository;
        this.selectedFiles = CollectionsKt.emptyList();
    }

    public final LiveData<Apk> getApk() {
        LiveData<Apk> liveData = this.apk;
        if (liveData != null) {
            return liveData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apk");
        throw null;
    }

    public final Apk getApkSync() {
        Apk apk = this.apkSync;
        if (apk != null) {
            return apk;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apkSync");
        throw null;
    }
}
