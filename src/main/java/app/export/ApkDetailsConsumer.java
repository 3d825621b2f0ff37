/*
 * Receives an ApkDetails value from a reactive stream and posts it to the export view model's
 * apkDetails LiveData; postValue lets this run on a background thread.
 */
package app.export;

import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Consumer;

public final class ApkDetailsConsumer<T> implements Consumer {
    public final ExportViewModel viewModel;

    public ApkDetailsConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // Consumer
    public final void accept(Object apkDetails) {
        this.viewModel.apkDetails.postValue((ApkDetails) apkDetails);
    }
}
