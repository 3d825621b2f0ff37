// Obfuscated name of DefaultViewModelFactories.InternalFactoryFactory (final, package-private constructor):
// wraps one made by its public generated factory.
package l.a.a.c.b;

import android.app.Application;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class c_2 {

    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    @SuppressWarnings("unchecked")
    public c_2(Application application, Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder,
               Set activityFactories, Set fragmentFactories) {
        factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet,
                viewModelComponentBuilder, activityFactories, fragmentFactories);
    }
}
