// Obfuscated R8-merged static class: the argument checks and the hash spreading that the inlined map-building code
// in ApplicationComponent calls (Guava is not on the classpath).
package c.f.b.b.g.a;

public final class l0 {
    private l0() {
    }

    /** A count that may not be below zero, returned as it is. */
    public static int z(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " is " + value + ", below zero");
        }
        return value;
    }

    /** A map entry whose key and value must both be set. */
    public static void y(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("no key given for the value " + value);
        }
        if (value == null) {
            throw new NullPointerException("no value given for the key " + key);
        }
    }

    /** A position from 0 to size, both included. */
    public static int I(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("position " + index + " is not within 0.." + size);
        }
        return index;
    }

    /** Mixes the high bits of a hash into its low ones, which the bucket mask keeps. */
    public static int Q0(int hashCode) {
        int mixed = hashCode * 0x9e3779b9;
        return mixed ^ (mixed >>> 16);
    }
}
