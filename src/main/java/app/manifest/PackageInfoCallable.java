/*
 * Loads the manifest for one fixed package through the view model's repository, but only when
 * call() runs, so the work can be deferred and run on whichever thread invokes it.
 */
package app.manifest;

import android.content.pm.PackageManager;

import com.jalvorix.ps.presentation.manifest.ManifestViewModel;

import java.util.concurrent.Callable;

public final class PackageInfoCallable<V> implements Callable {
    public final String packageName;
    public final ManifestViewModel viewModel;

    public PackageInfoCallable(ManifestViewModel viewModel, String packageName) {
        this.viewModel = viewModel;
        this.packageName = packageName;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws PackageManager.NameNotFoundException {
        return this.viewModel.appRepo.loadManifest(this.packageName);
    }
}
