// Obfuscated name of dagger.hilt.android.internal.managers.ApplicationComponentManager (final): wraps one.
package l.a.a.c.c;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public final class c_2 implements GeneratedComponentManager<Object> {

    private final ApplicationComponentManager manager;

    public c_2(ComponentSupplier componentSupplier) {
        manager = new ApplicationComponentManager(componentSupplier);
    }

    public Object e() {
        return manager.generatedComponent();
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
