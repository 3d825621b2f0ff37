// Stand-in for Play Core's TaskCompletionSource (obfuscated c.f.b.d.a.h.n_2): a is the task it completes.
package c.f.b.d.a.h;

public final class n_2<ResultT> {
    public final r_2<ResultT> a = new r_2<>();
}
