package app.ui.base;

import java.util.concurrent.atomic.AtomicBoolean;

import k.r.j_2;
import k.r.q_2;
import k.r.r_2;

// a value set here reaches observers only once
public final class SingleLiveEvent<T> extends q_2<T> {

    /**
     * True only between a set and its first delivery.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(j_2 owner, r_2<? super T> observer) {
        super.f(owner, new r_2<T>() {
            @Override
            public final void d(T t) {
                // Only the first observer to see a value gets it. Other observers, and
                // redeliveries after a config change, are skipped.
                if (pending.compareAndSet(true, false)) {
                    observer.d(t);
                }
            }
        });
    }

    @Override
    public void j(T value) {
        // The flag is set before the value is dispatched, so the wrapped observer sees it.
        pending.set(true);
        super.j(value);
    }

    @Override
    public void l(T value) {
        pending.set(true);
        super.l(value);
    }
}
