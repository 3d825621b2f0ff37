// Stand-in for Play Core's TaskExecutors (obfuscated c.f.b.d.a.h.e): a is MAIN_THREAD.
package c.f.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private e() { }
}
