// Stand-in for Play Core's requestReviewFlow remote call (obfuscated c.f.b.d.a.f.f): completes the request with a ReviewInfo.
package c.f.b.d.a.f;

import c.f.b.d.a.h.n_2;

public final class f implements Runnable {
    public final h a;
    public final n_2 b;
    public final n_2 c;

    public f(h service, n_2 completion, n_2 sameCompletion) {
        this.a = service;
        this.b = completion;
        this.c = sameCompletion;
    }

    @Override
    public void run() {
        c.a.a(new a(null));
    }
}
