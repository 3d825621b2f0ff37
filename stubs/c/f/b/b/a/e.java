// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated c.f.b.b.a.e) and its Builder (e.a): carries nothing.
package c.f.b.b.a;

public final class e {
    public e(a builder) {
    }

    /** AdRequest.Builder. */
    public static final class a {
        public a() {
        }
    }
}
