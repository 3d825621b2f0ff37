// Obfuscated name of io.reactivex.internal.operators.single.SingleDelay (final): Single.delay.
package n.d.a0.e.f;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.TimeUnit;

import n.d.q_2;

public final class b<T> extends q_2<T> {

    private final Single<T> real;

    public b(SingleSource<T> source, long time, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        real = Single.wrap(source).delay(time, unit, scheduler, delayError);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
