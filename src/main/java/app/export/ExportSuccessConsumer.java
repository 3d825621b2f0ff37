package app.export;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.export.ExportViewModel;

/**
 * Wraps the emitted path in a SUCCESS Resource for the export observer.
 */
public final class ExportSuccessConsumer<T> implements n.d.z.c_2 {
    public final ExportViewModel viewModel;

    public ExportSuccessConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // n.d.z.c_2
    public final void e(Object obj) {
        this.viewModel.exportEvent.postValue(new Resource<>(Resource.Status.SUCCESS, (String) obj));
    }
}
