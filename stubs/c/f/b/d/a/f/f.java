// Stand-in for Play Core's requestReviewFlow remote call (obfuscated c.f.b.d.a.f.f): completes the request with a ReviewInfo.
package c.f.b.d.a.f;

import c.f.b.d.a.h.n_2;

public final class f implements Runnable {
    private final n_2 completion;

    public f(h service, n_2 completion, n_2 sameCompletion) {
        this.completion = sameCompletion;
    }

    @Override
    public void run() {
        completion.a.a(new a(null));
    }
}
