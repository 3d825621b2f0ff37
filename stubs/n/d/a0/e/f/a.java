// Obfuscated name of io.reactivex.internal.operators.single.SingleCreate (final): Single.create.
package n.d.a0.e.f;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

import n.d.q_2;

public final class a<T> extends q_2<T> {

    private final Single<T> real;

    public a(SingleOnSubscribe<T> source) {
        real = Single.create(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
