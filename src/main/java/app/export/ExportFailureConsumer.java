/*
 * Reports a failed export by posting a FAILED Resource carrying the Throwable's message to
 * exportEvent; that message can be null when the error was created without one.
 */
package app.export;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Consumer;

public final class ExportFailureConsumer<T> implements Consumer {
    public final ExportViewModel viewModel;

    public ExportFailureConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // Consumer
    public final void accept(Object error) {
        this.viewModel.exportEvent.postValue(new Resource<>(Resource.Status.FAILED, ((Throwable) error).getMessage()));
    }
}
