// Obfuscated name of io.reactivex.schedulers.Schedulers: its inlined COMPUTATION and IO fields.
package n.d.b0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import n.d.p_2;

public final class a {

    /** Schedulers.computation() */
    public static final p_2 a_5 = new p_2() {
        @Override
        protected Scheduler real() {
            return Schedulers.computation();
        }
    };

    /** Schedulers.io() */
    public static final p_2 b_3 = new p_2() {
        @Override
        protected Scheduler real() {
            return Schedulers.io();
        }
    };

    private a() {
    }
}
