/*
 * Sets up Hilt dependency injection for the purchase screen fragment. On attach, inject() wraps
 * the host context in a FragmentContextWrapper and stores it. On the first attach, inject() then
 * builds the fragment component through generatedComponent() and passes the fragment to the
 * PurchaseFragmentInjector that the component implements. getContext() and onGetLayoutInflater()
 * hand out wrapped contexts, so later lookups and inflated views resolve through this fragment's
 * component. inject() casts this to PurchaseFragment, so any subclass of another type fails with
 * ClassCastException on attach.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.jalvorix.ps.presentation.purchase.PurchaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for {@link PurchaseFragment}: wraps the attached context and injects the fragment once.
 */
public abstract class BasePurchaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by generatedComponent() under componentLock; volatile so a thread that sees it non-null also
     * sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the double-checked creation in generatedComponent(); it is final so every thread
     * locks the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Set to true before the injector call, so injection runs at most once per instance.
     */
    public boolean injected = false;

    /**
     * Null until inject() runs; getContext() returns this wrapper, so it stays null before attach.
     */
    public ContextWrapper attachedContext;

    @Override
    public Context getContext() {
        return attachedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory lets injectable view models be built with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field is read before inject() fills it. The check accepts a repeat attach only to
        // the same activity: attaching to A and then A again passes, but A and then B fails.
        ContextWrapper attachedContext = this.attachedContext;
        Preconditions.checkState(
                attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Both overloads call inject(); after the first call has set attachedContext, inject()
        // does nothing, so calling it twice is harmless.
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping with this fragment lets views inflated for it reach the fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the locked re-read stops two
        // threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (attachedContext == null) {
           // super.getContext() is needed here because this class's getContext() still returns the
           // null wrapper.
           Context context = super.getContext();
           attachedContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((PurchaseFragmentInjector) generatedComponent()).injectPurchaseFragment((PurchaseFragment) this);
            }
        }
    }

}
