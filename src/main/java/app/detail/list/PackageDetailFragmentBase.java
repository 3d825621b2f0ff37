/*
 * Hilt injection for the package detail fragment, run from the attach callbacks. On the first
 * attach, injectIfNeeded wraps the base context and injects the fragment through the component
 * from generatedComponent. Later attaches find the wrapper set and skip. The wrapper is also what
 * getContext returns, and inflaters are wrapped so inflated views reach this fragment.
 */
package app.detail.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.jalvorix.ps.presentation.detail.PackageDetailFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Injection base for PackageDetailFragment: wraps the context and injects once on attach.
public abstract class PackageDetailFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach, and getContext returns it as is.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so a manager created under componentLock is fully visible to threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Both onAttach overloads may run during one attach; the wrapper check makes the second call a
   * no-op. The cast below holds only when this object is a PackageDetailFragment.
   */
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        injected = true;
        ((PackageDetailFragmentInjector) generatedComponent()).inject((PackageDetailFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check inside the lock stops a waiting thread from creating a second
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    // flag the base attach call as made
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // A repeat attach to the same activity passes. An existing wrapper that resolves to another
    // activity fails, because injection is tied to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that carries this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory, so this fragment's view models are built with their injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
