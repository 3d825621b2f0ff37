package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.jalvorix.ps.presentation.purchase.PurchaseFragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for {@link PurchaseFragment}: wraps the attached context and injects the fragment once.
 */
public abstract class BasePurchaseFragment extends BaseFragment implements l.a.b.b {

    /**
     * Created lazily by e() under componentLock; volatile so a thread that sees it non-null also
     * sees it fully built.
     */
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Null until inject() runs; n() returns this wrapper, so it stays null before attach.
     */
    public ContextWrapper attachedContext;

    @Override
    public Context n() {
        return attachedContext;
    }

    @Override
    public ViewModelProvider.Factory o() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Fails if the fragment is attached again to a different activity than the one its context
     * wraps.
     */
    @Override
    public void N(Activity activity) {
        super.N(activity);
        ContextWrapper attachedContext = this.attachedContext;
        Preconditions.checkState(
                attachedContext == null || l.a.a.c.c.e.b(attachedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Repeat calls do nothing once attachedContext is set.
        inject();
    }

    @Override
    public void O(Context context) {
        super.O(context);
        inject();
    }

    @Override
    public LayoutInflater Z(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.Z(savedInstanceState);
        return LayoutInflater.from(new l.a.a.c.c.f(baseLayoutInflater, this));
    }

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, the inner
     * one stops two threads from both creating a manager.
     */
    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * The wrapper is built from the base context once; the injected flag keeps injection to a
     * single call even if the wrapper is later cleared.
     */
    public final void inject() {
        if (attachedContext == null) {
           Context context = super.n();
           attachedContext = new l.a.a.c.c.f(context, this);
            if (!injected) {
                injected = true;
                ((PurchaseFragmentInjector) e()).injectPurchaseFragment((PurchaseFragment) this);
            }
        }
    }

}
