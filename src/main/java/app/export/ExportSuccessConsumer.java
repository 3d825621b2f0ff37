/*
 * Reports a finished export by posting a SUCCESS Resource, whose data is the received path string,
 * to exportEvent, the same LiveData that ExportFailureConsumer posts failures to.
 */
package app.export;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Consumer;

public final class ExportSuccessConsumer<T> implements Consumer {
    public final ExportViewModel viewModel;

    public ExportSuccessConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // Consumer
    public final void accept(Object path) {
        this.viewModel.exportEvent.postValue(new Resource<>(Resource.Status.SUCCESS, (String) path));
    }
}
