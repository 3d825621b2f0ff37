package app.export;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.export.ExportViewModel;

/**
 * Wraps the emitted path in a SUCCESS Resource for the export observer.
 */
public final class ExportSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final ExportViewModel viewModel;

    public ExportSuccessConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.viewModel.exportEvent.postValue(new Resource<>(Resource.Status.SUCCESS, (String) obj));
    }
}
