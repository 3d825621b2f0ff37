// Stand-in for Play Core's review-flow ResultReceiver (obfuscated c.f.b.d.a.f.b): completes the launch task when the dialog reports back.
package c.f.b.d.a.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.f.b.d.a.h.n_2;

public final class b extends ResultReceiver {
    public final n_2 a;

    public b(Handler handler, n_2 completion) {
        super(handler);
        this.a = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.a.a(null);
    }
}
