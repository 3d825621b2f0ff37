/*
 * Pushes each new ApkDetails value into five list adapters, one per list section of the detail
 * screen. PackageDetailFragment creates the adapters, attaches each to its RecyclerView and
 * observes apkDetails with this class, so every emission refills all five lists in one pass.
 */
package com.jalvorix.ps.presentation.detail;

import androidx.lifecycle.Observer;

import app.detail.list.DataFileAdapter;
import app.detail.list.IntentFilterAdapter;
import app.detail.list.PermissionAdapter;

import com.jalvorix.ps.model.ApkDetails;

import timber.log.Timber;

public final class ApkDetailsObserver<T> implements Observer {
    public final DataFileAdapter dataFileAdapter;
    public final PermissionAdapter androidPermissionAdapter;
    public final PermissionAdapter otherPermissionAdapter;
    public final IntentFilterAdapter intentFilterAdapter;
    public final IntentFilterAdapter otherIntentFilterAdapter;

    @Override
    public void onChanged(Object t) {
        // The cast assumes the observed LiveData carries ApkDetails; another type fails here with
        // ClassCastException, and a null value throws at the first getter call after logging.
        ApkDetails data = (ApkDetails) t;
        Timber.d("apkDetails observed %s", data);
        this.dataFileAdapter.submitList(data.getDataFileList());
        this.androidPermissionAdapter.submitList(data.getAndroidPermissionList());
        this.otherPermissionAdapter.submitList(data.getOtherPermissionList());
        this.intentFilterAdapter.submitList(data.getIntentFilterList());
        this.otherIntentFilterAdapter.submitList(data.getOtherIntentFilterList());
    }

    /**
     * Two pairs of parameters share a type, so swapping the android and other adapters still
     * compiles; only the caller's argument order decides which section shows which list.
     */
    public ApkDetailsObserver(DataFileAdapter dataFileAdapter, PermissionAdapter androidPermissionAdapter, PermissionAdapter otherPermissionAdapter, IntentFilterAdapter intentFilterAdapter, IntentFilterAdapter otherIntentFilterAdapter) {
        this.dataFileAdapter = dataFileAdapter;
        this.androidPermissionAdapter = androidPermissionAdapter;
        this.otherPermissionAdapter = otherPermissionAdapter;
        this.intentFilterAdapter = intentFilterAdapter;
        this.otherIntentFilterAdapter = otherIntentFilterAdapter;
    }
}
