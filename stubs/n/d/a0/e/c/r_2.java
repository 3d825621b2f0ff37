// Obfuscated name of io.reactivex.internal.operators.maybe.MaybeSubscribeOn (final): Maybe.subscribeOn.
package n.d.a0.e.c;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;

import n.d.i_2;

public final class r_2<T> extends i_2<T> {

    private final Maybe<T> real;

    public r_2(MaybeSource<T> source, Scheduler scheduler) {
        real = Maybe.wrap(source).subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
