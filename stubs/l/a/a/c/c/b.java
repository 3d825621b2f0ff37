// Obfuscated name of dagger.hilt.android.internal.managers.ActivityRetainedComponentManager (package-private):
// its entry points, reached through Hilt's public HiltWrapper_ interfaces.
package l.a.a.c.c;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class b {

    private b() {
    }

    // ActivityRetainedComponentBuilderEntryPoint: retainedComponentBuilder() hands on to c().
    public interface b_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

        l.a.a.c.a.b c();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return c();
        }
    }

    // ActivityRetainedLifecycleEntryPoint: getActivityRetainedLifecycle() hands on to b().
    public interface d extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        ActivityRetainedLifecycle b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b();
        }
    }
}
