// Obfuscated name of io.reactivex.Single: hands its operators on to the real Single.
package n.d;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

public abstract class q_2<T> extends Single<T> {

    /** subscribe(SingleObserver) */
    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** doOnError */
    public final q_2<T> c(Consumer<? super Throwable> onError) {
        return wrap(doOnError(onError));
    }

    /** doOnSuccess */
    public final q_2<T> d(Consumer<? super T> onSuccess) {
        return wrap(doOnSuccess(onSuccess));
    }

    /** filter */
    public final i_2<T> e(Predicate<? super T> predicate) {
        return i_2.wrap(filter(predicate));
    }

    /** fromCallable */
    public static <T> q_2<T> f(Callable<? extends T> callable) {
        return wrap(Single.fromCallable(callable));
    }

    /** just */
    public static <T> q_2<T> g(T item) {
        return wrap(Single.just(item));
    }

    /** map */
    public final <R> q_2<R> h(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** observeOn */
    public final q_2<T> i(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn */
    public final q_2<T> k(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** Views a real Single as this type. */
    public static <T> q_2<T> wrap(final SingleSource<T> source) {
        if (source instanceof q_2) {
            return (q_2<T>) source;
        }
        return new q_2<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
