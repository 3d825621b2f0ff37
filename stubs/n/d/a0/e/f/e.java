// Obfuscated name of io.reactivex.internal.operators.single.SingleFlatMap (final): Single.flatMap.
package n.d.a0.e.f;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import n.d.q_2;

public final class e<T, R> extends q_2<R> {

    private final Single<R> real;

    public e(SingleSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        real = Single.wrap(source).flatMap(mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        real.subscribe(observer);
    }
}
