/*
 * Posts each manifest string from a stream into the ManifestViewModel's codeLiveData; postValue
 * allows this from a background scheduler, and a non-String element fails the cast.
 */
package app.manifest;

import com.jalvorix.ps.presentation.manifest.ManifestViewModel;

import io.reactivex.functions.Consumer;

public final class ManifestPathConsumer<T> implements Consumer {
    public final ManifestViewModel viewModel;

    public ManifestPathConsumer(ManifestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // Consumer
    public final void accept(Object manifest) {
        this.viewModel.codeLiveData.postValue((String) manifest);
    }
}
