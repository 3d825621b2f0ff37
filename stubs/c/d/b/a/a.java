// R8 outline class (no library behind it): k is the outlined string concatenation a + b, u is new StringBuilder(s).
package c.d.b.a;

public final class a {
    private a() { }

    public static String k(String first, String second) {
        return first + second;
    }

    public static StringBuilder u(String start) {
        return new StringBuilder(start);
    }
}
