/*
 * Gives a fragment its dependency-injection wiring. On attach, the host context is wrapped once,
 * and the lazily built fragment component is asked to inject the fragment as a
 * PackageListFragment. Later context and layout-inflater lookups go through the same kind of
 * wrapper. The component manager is created under a lock on first use and is shared by every
 * generatedComponent call. getContext returns the wrapper, so it stays null until an onAttach has
 * run.
 */
package app.activity.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.jalvorix.ps.presentation.list.PackageListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper baseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overrides call this. The baseContext null check limits the wrapping and the
     * injection to one pass per instance, and the injected flag guards the injection a second
     * time.
     */
    public final void injectIfNeeded() {
        if (baseContext == null) {
            baseContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((ListFragmentInjector) generatedComponent()).injectFragment((PackageListFragment)this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, baseContext is already set, so the activity behind it must be the
        // one now given. A different activity fails the check with the message below.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper tied to it, instead of the bare
        // context from the superclass inflater.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(original, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
