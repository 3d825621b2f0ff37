package app.manifest;

import com.jalvorix.ps.presentation.manifest.ManifestViewModel;
import io.reactivex.functions.Consumer;

/**
 * Stores the emitted manifest text in the manifest holder for observers.
 */
public final class ManifestPathConsumer<T> implements Consumer {
    public final ManifestViewModel viewModel;

    public ManifestPathConsumer(ManifestViewModel manifestViewModel) {
        this.viewModel = manifestViewModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        this.viewModel.codeLiveData.postValue((String) obj);
    }
}
