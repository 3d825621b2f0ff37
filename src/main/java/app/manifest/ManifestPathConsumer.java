package app.manifest;

import com.jalvorix.ps.presentation.manifest.ManifestViewModel;

/**
 * Stores the emitted manifest text in the manifest holder for observers.
 */
public final class ManifestPathConsumer<T> implements n.d.z.c_2 {
    public final ManifestViewModel viewModel;

    public ManifestPathConsumer(ManifestViewModel manifestViewModel) {
        this.viewModel = manifestViewModel;
    }

    @Override // n.d.z.c_2
    public final void e(Object obj) {
        this.viewModel.codeLiveData.postValue((String) obj);
    }
}
