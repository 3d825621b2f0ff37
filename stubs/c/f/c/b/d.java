// Obfuscated name of Guava's ImmutableMap (Guava is not on the classpath): a read-only map, and its Builder (d.a)
// with the fields the inlined build code reads: a = the key/value array, b = the entry count, c_5 = entries used.
package c.f.c.b;

import java.util.AbstractMap;
import java.util.Arrays;

public abstract class d<K, V> extends AbstractMap<K, V> {

    public static class a<K, V> {
        public Object[] a;
        public int b;
        public boolean c_5;

        public a(int expectedSize) {
            this.a = new Object[2 * expectedSize];
        }

        /** Builder.put: appends the pair, growing the array when it is full. */
        public a<K, V> a(K key, V value) {
            c.f.b.b.g.a.l0.y(key, value);
            if (2 * (b + 1) > a.length) {
                a = Arrays.copyOf(a, Math.max(2 * (b + 1), a.length * 2));
            }
            a[2 * b] = key;
            a[2 * b + 1] = value;
            b++;
            return this;
        }
    }
}
