package app.more;

import com.jalvorix.ps.presentation.more.MoreFragment;

/**
 * Implemented by the component from MoreFragmentBase.generatedComponent(); called once per fragment to fill its
 * fields.
 */
public interface MoreFragmentInjector {
    void inject(MoreFragment fragment);
}
