// Obfuscated name of Guava's ImmutableSet (Guava is not on the classpath): a read-only set in insertion order;
// q sizes the index table of the inlined map code, z and A are the of(...) factories.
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

    /** The size of the masked index table for setSize keys: a power of two, at least twice setSize. */
    public static int q(int setSize) {
        int tableSize = 2;
        while (tableSize < 2 * setSize) {
            tableSize *= 2;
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
