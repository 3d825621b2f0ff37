package app.export;

import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.presentation.export.ExportViewModel;

/**
 * Publishes each ApkDetails to the apkDetails holder that the fragment observes.
 */
public final class ApkDetailsConsumer<T> implements io.reactivex.functions.Consumer {
    public final ExportViewModel viewModel;

    public ApkDetailsConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.viewModel.apkDetails.postValue((ApkDetails) obj);
    }
}
