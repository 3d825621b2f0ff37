package app.manifest;

import com.jalvorix.ps.presentation.manifest.ManifestViewModel;

/**
 * Stores the emitted manifest text in the manifest holder for observers.
 */
public final class ManifestPathConsumer<T> implements io.reactivex.functions.Consumer {
    public final ManifestViewModel viewModel;

    public ManifestPathConsumer(ManifestViewModel manifestViewModel) {
        this.viewModel = manifestViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.viewModel.codeLiveData.postValue((String) obj);
    }
}
