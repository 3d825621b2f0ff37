/*
 * Base for the manifest fragment that connects it to Hilt. On attach it wraps the host context,
 * creates a single FragmentComponentManager on demand and has its component inject the fragment
 * once. getContext hands out that wrapper, and both the layout inflater and the default ViewModel
 * factory are routed through Hilt. The injection casts this to ManifestFragment, so only that
 * subclass fits.
 */
package app.manifest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.jalvorix.ps.presentation.manifest.ManifestFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ManifestFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void injectIfNeeded() {
        // A null wrapper means no attach has happened yet. The first attach builds it and injects,
        // and any later attach leaves both alone.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((ManifestFragmentInjector) generatedComponent()).inject((ManifestFragment) this);
            }
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile field makes the unlocked fast path visible across threads, and the re-check
        // inside componentLock ensures that only one manager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper activityWrapper = this.contextWrapper;
        // Re-attaching is accepted only with the same Activity the wrapper was built around; a
        // different one fails checkState with IllegalStateException before any new injection.
        Preconditions.checkState(activityWrapper == null || FragmentComponentManager.findActivity(activityWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public Context getContext() {
        // The wrapper is returned in place of the host context, so callers get null before the
        // fragment is first attached.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
