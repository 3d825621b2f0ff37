// Obfuscated name of dagger.hilt.internal.GeneratedComponentManager: generatedComponent() hands on to e().
package l.a.b;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b<T> extends GeneratedComponentManager<T> {

    T e();

    @Override
    default T generatedComponent() {
        return e();
    }
}
