// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated c.f.b.b.a.f): only the one banner size the code uses.
package c.f.b.b.a;

public final class f {
    /** The banner size MainActivity sets: full width, 50 dp high. */
    public static final f f = new f(50);

    public final int height;

    public f(int height) {
        this.height = height;
    }
}
