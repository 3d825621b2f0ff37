// Stand-in for Play Core's review error (obfuscated c.f.b.d.a.f.e): the request failed because the Play Store is not there.
package c.f.b.d.a.f;

public final class e extends Exception {
    public e() {
        super("Play Store app is either not installed or not the official version");
    }
}
