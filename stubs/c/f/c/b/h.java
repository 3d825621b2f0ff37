// Obfuscated name of Guava's RegularImmutableMap (Guava is not on the classpath): the map over a flat key/value
// array that the inlined build code fills; k is the empty map, c(...) the error for a key given twice.
package c.f.c.b;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class h<K, V> extends d<K, V> {
    public static final d<Object, Object> k = new h<>(null, new Object[0], 0);

    private final Object[] entries;
    private final int size;

    /** The hash table is only an index into entries; lookups here scan the entries. */
    public h(Object hashTable, Object[] entries, int size) {
        this.entries = entries;
        this.size = size;
    }

    public static IllegalArgumentException c(Object key, Object value, Object[] entries, int existing) {
        return new IllegalArgumentException("the key " + key + " is given twice, for " + entries[existing ^ 1]
                + " and for " + value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        for (int i = 0; i < size; i++) {
            if (entries[2 * i].equals(key)) {
                return (V) entries[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public Map.Entry<K, V> next() {
                        if (next >= size) {
                            throw new NoSuchElementException();
                        }
                        Object key = entries[2 * next];
                        Object value = entries[2 * next + 1];
                        next++;
                        return new SimpleImmutableEntry<>((K) key, (V) value);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
