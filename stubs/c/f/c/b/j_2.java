// Obfuscated name of Guava's SingletonImmutableSet: the set of one element (ImmutableSet.of(e)).
package c.f.c.b;

import java.util.Collections;

public final class j_2<E> extends e<E> {
    public j_2(E element) {
        super(Collections.singletonList(element));
    }
}
