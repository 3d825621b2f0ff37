// Obfuscated name of dagger.hilt.android.internal.managers.FragmentComponentManager: e() is generatedComponent(),
// b(Context) is findActivity(Context).
package l.a.a.c.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class e extends FragmentComponentManager {

    public e(Fragment fragment) {
        super(fragment);
    }

    public Object e() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return findActivity(context);
    }

    // FragmentComponentManager.FragmentComponentBuilderEntryPoint: fragmentComponentBuilder() hands on to c().
    public interface a extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {

        l.a.a.c.a.c_2 c();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return c();
        }
    }
}
