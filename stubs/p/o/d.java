// Obfuscated name of kotlin.coroutines.Continuation: the real interface under this name.
package p.o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {

    /** Views a real continuation as this type. */
    static <T> d<T> of(final Continuation<T> real) {
        if (real instanceof d) {
            return (d<T>) real;
        }
        return new d<T>() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
