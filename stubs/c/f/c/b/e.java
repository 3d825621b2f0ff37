// Obfuscated name of Guava's ImmutableSet (Guava is not on the classpath): a read-only set in insertion order;
// q is chooseTableSize, z and A are the of(...) factories.
package c.f.c.b;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class e<E> extends AbstractSet<E> {
    private final Set<E> elements;

    e(Collection<E> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    /** The power-of-two table size that keeps a hash table of setSize entries at most 70 % full. */
    public static int q(int setSize) {
        int tableSize = Integer.highestOneBit(Math.max(setSize - 1, 1)) << 1;
        while (tableSize * 0.7 < setSize) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    public static <E> e<E> z(E element) {
        return new j_2<>(element);
    }

    @SafeVarargs
    public static <E> e<E> A(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        e<E> all = new e<>(Arrays.asList(e1, e2, e3, e4, e5, e6));
        Set<E> elements = new LinkedHashSet<>(all);
        elements.addAll(Arrays.asList(others));
        return new e<>(elements);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
