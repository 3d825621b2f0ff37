// Obfuscated name of io.reactivex.internal.observers.ConsumerSingleObserver (final): wraps a real one.
package n.d.a0.d;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class c_2<T> implements SingleObserver<T>, Disposable {

    private final ConsumerSingleObserver<T> real;

    public c_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        real = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        real.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
