// Stand-in for Play Core's completion-listener entry (obfuscated c.f.b.d.a.h.g): runs the listener on its executor.
package c.f.b.d.a.h;

import com.google.android.play.core.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public final class g<ResultT> {
    public final Executor a;
    public final OnCompleteListener<ResultT> b;

    public g(Executor executor, OnCompleteListener<ResultT> listener) {
        this.a = executor;
        this.b = listener;
    }

    /** Hands the finished task to the listener. */
    public void a(final r_2<ResultT> task) {
        a.execute(new Runnable() {
            @Override
            public void run() {
                b.onComplete(task);
            }
        });
    }
}
