package app.export;

import com.jalvorix.ps.presentation.export.ExportFragment;

/**
 * Implemented by the component returned from ExportFragmentBase.generatedComponent(); called once per fragment
 * instance to fill its fields.
 */
public interface ExportFragmentInjector {
    void inject(ExportFragment fragment);
}
