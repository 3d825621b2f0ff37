package app.export;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.export.ExportViewModel;

/**
 * Turns the error into a FAILED Resource; the message can be null when the Throwable has none.
 */
public final class ExportFailureConsumer<T> implements n.d.z.c_2 {
    public final ExportViewModel viewModel;

    public ExportFailureConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // n.d.z.c_2
    public final void e(Object obj) {
        this.viewModel.exportEvent.postValue(new Resource<>(Resource.Status.FAILED, ((Throwable) obj).getMessage()));
    }
}
