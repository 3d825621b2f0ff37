/*
 * Base activity that registers a one-shot injector when it is constructed. It lazily builds a
 * component manager, which supplies both the component the injector uses and, through Hilt, the
 * default ViewModel factory.
 */
package app.activity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.DisposableActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends DisposableActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Written by ActivityInjector before it injects, so injection happens at most once.
   */
  public boolean injected = false;

  public BaseActivity() {
    super();
    // Registered in the constructor, so injection runs as soon as a context is attached rather
    // than waiting for subclass code.
    ActivityInjector injector = new ActivityInjector(this);
    addOnContextAvailableListener(injector);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field plus the lock ensure only one manager is created,
    // even if several threads call this at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
