package app.activity.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.jalvorix.ps.presentation.list.PackageListFragment;

import androidx.lifecycle.ViewModelProvider;

import l.a.a.c.c.e;
import l.a.a.c.c.f;
import l.a.b.b;

/**
 * Fragment base that sets up its component and injects itself on first attach.
 */
public abstract class HiltFragment extends BaseFragment implements b {

    public ContextWrapper baseContext;
    public volatile e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The context wrapper and the injected flag make this run once, whichever attach callback
     * arrives first.
     */
    public final void injectIfNeeded() {
        if (baseContext == null) {
            baseContext = new f(super.n(), this);
            if (!injected) {
                injected = true;
                ((ListFragmentInjector) e()).injectFragment((PackageListFragment)this);
            }
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field makes the built manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public Context n() {
        return baseContext;
    }

    @Override
    public void N(Activity activity) {
        super.N(activity);
        // A second attach must come from the same activity. A retained fragment moved to a new
        // activity fails here.
        Preconditions.checkState(
                baseContext == null
                        || e.b(baseContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void O(Context context) {
        super.O(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Z(Bundle bundle) {
        LayoutInflater original = super.Z(bundle);
        // Wraps the inflater so views inflated by this fragment see the fragment's context.
        return LayoutInflater.from(new f(original, this));
    }

    @Override
    public ViewModelProvider.Factory o() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
