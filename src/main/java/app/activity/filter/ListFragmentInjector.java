/*
 * Hook through which the generated component fills the dependencies of a PackageListFragment.
 */
package app.activity.filter;

import com.jalvorix.ps.presentation.list.PackageListFragment;

public interface ListFragmentInjector {
    void injectFragment(PackageListFragment fragment);
}
