/*
 * Injection entry point that AboutFragmentBase casts its generated component to.
 */
package app.about.di;

import com.jalvorix.ps.presentation.about.AboutFragment;

public interface AboutFragmentInjector {
  void inject(AboutFragment aboutFragment);
}
