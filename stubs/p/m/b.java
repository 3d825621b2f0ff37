// Obfuscated name of kotlin.collections.CollectionsKt: hands on toSet.
package p.m;

import kotlin.collections.CollectionsKt;

import java.util.Set;

public final class b {

    /** toSet */
    public static <T> Set<T> i(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    private b() {
    }
}
