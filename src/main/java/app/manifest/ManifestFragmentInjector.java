package app.manifest;

import com.jalvorix.ps.presentation.manifest.ManifestFragment;

/**
 * Implemented by the component from ManifestFragmentBase.generatedComponent(); called once per fragment to fill its
 * fields.
 */
public interface ManifestFragmentInjector {
    void inject(ManifestFragment fragment);
}
