// Obfuscated R8-merged static class: the members used here are Guava's collection checks (Guava is not on the
// classpath): z = checkNonnegative, y = checkEntryNotNull, I = checkPositionIndex, Q0 = Hashing.smear.
package c.f.b.b.g.a;

public final class l0 {
    private l0() {
    }

    public static int z(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void y(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int I(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }

    /** Spreads the hash bits so keys that differ only in high bits land in different buckets. */
    public static int Q0(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
