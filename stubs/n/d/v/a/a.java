// Obfuscated name of io.reactivex.android.schedulers.AndroidSchedulers: hands on mainThread().
package n.d.v.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import n.d.p_2;

public final class a {

    private static final p_2 MAIN_THREAD = new p_2() {
        @Override
        protected Scheduler real() {
            return AndroidSchedulers.mainThread();
        }
    };

    /** AndroidSchedulers.mainThread() */
    public static p_2 a() {
        return MAIN_THREAD;
    }

    private a() {
    }
}
