// Obfuscated name of DefaultViewModelFactories.FragmentEntryPoint: getHiltInternalFactoryFactory() hands on to a().
package l.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface b extends DefaultViewModelFactories.FragmentEntryPoint {

    c_2 a();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a().factory;
    }
}
