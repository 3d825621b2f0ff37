/*
 * Injection entry point that PackageDetailFragmentBase casts its generated component to.
 */
package app.detail.list;

import com.jalvorix.ps.presentation.detail.PackageDetailFragment;

public interface PackageDetailFragmentInjector {
  void inject(PackageDetailFragment packageDetailFragment);
}
