// Obfuscated name of Guava's RegularImmutableSet: l is the empty set (ImmutableSet.of()).
package c.f.c.b;

import java.util.Collections;

public final class i_2<E> extends e<E> {
    public static final e<Object> l = new i_2<>();

    private i_2() {
        super(Collections.emptyList());
    }
}
