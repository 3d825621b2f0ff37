package app.export;

import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Consumer;

/**
 * Loading steps of the export screen for one package. Step 0 hands the view model the stored
 * apk as LiveData, step 1 reads the same row once for building the file name; the emitted value
 * only triggers the step.
 */
public final class ApkStep<T> implements Consumer {
    public final int step;
    public final ExportViewModel viewModel;
    public final String packageName;

    public ApkStep(int step, ExportViewModel viewModel, String packageName) {
        this.step = step;
        this.viewModel = viewModel;
        this.packageName = packageName;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // The emitted value is ignored; only step decides the action.
        switch (this.step) {
            case 0:
                // Each run replaces the LiveData, so observers must attach to the new one after
                // this step.
                this.viewModel.apk = this.viewModel.appRepo.getApkLiveData(this.packageName);
                return;
            case 1:
                // Stored for the later file-name step; it holds the row as it was when this ran.
                this.viewModel.apkSync = this.viewModel.appRepo.getApkByName(this.packageName);
                return;
            default:
                // Any step other than 0 and 1 throws NullPointerException, as ResultHandler does.
                throw null;
        }
    }
}
