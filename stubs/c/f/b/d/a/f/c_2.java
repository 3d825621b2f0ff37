// Stand-in for Play Core's ReviewManager implementation (obfuscated c.f.b.d.a.f.c_2): the review service and a main-thread Handler.
package c.f.b.d.a.f;

import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    public final h a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h service) {
        this.a = service;
    }
}
