// Obfuscated name of DefaultViewModelFactories.ActivityEntryPoint: getHiltInternalFactoryFactory() hands on to a().
package l.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface a extends DefaultViewModelFactories.ActivityEntryPoint {

    c_2 a();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a().factory;
    }
}
