package app.export;

import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.presentation.export.ExportViewModel;

/**
 * Publishes each ApkDetails to the apkDetails holder that the fragment observes.
 */
public final class ApkDetailsConsumer<T> implements n.d.z.c_2 {
    public final ExportViewModel viewModel;

    public ApkDetailsConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // n.d.z.c_2
    public final void e(Object obj) {
        this.viewModel.apkDetails.postValue((ApkDetails) obj);
    }
}
