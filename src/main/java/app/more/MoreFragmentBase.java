package app.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import c.f.e.n.d0.j2;

import com.jalvorix.ps.presentation.more.MoreFragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injection base for MoreFragment; the cast in injectIfNeeded fails for any other subclass.
 */
public abstract class MoreFragmentBase extends BaseFragment implements l.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile l.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Injection runs once even if attach is reported through both the Activity and Context
     * callbacks.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new l.a.a.c.c.f(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((MoreFragmentInjector) e()).inject((MoreFragment) this);
            }
        }
    }

    @Override // l.a.b.b
    public final Object e() {
        // Double-checked locking; componentManager must stay volatile so other threads never see a
        // half-built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper activityWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, because the wrapper and injected fields
        // are bound to the first one.
        j2.t(activityWrapper == null || l.a.a.c.c.e.b(activityWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wrapping the inflater's context lets views reach the same component.
        return LayoutInflater.from(new l.a.a.c.c.f(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public Context getContext() {
        // Null until the first attach has run injectIfNeeded.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j2.Q(this);
    }
}
