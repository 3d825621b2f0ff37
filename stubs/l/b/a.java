// Obfuscated name of dagger.internal.DoubleCheck (final): its static reentrantCheck.
package l.b;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class a {

    private a() {
    }

    public static Object a(Object currentInstance, Object newInstance) {
        // The stub sentinel l.b.b stands for the real MemoizedSentinel (final, so not extended).
        return DoubleCheck.reentrantCheck(currentInstance instanceof b ? new MemoizedSentinel() : currentInstance,
                newInstance);
    }
}
