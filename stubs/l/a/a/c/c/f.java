// Obfuscated name of dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper (final):
// a ContextWrapper over a real one, which supplies the fragment's layout inflater.
package l.a.a.c.c;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class f extends ContextWrapper {

    public f(Context base, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(base, fragment));
    }

    public f(LayoutInflater inflater, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(inflater, fragment));
    }
}
