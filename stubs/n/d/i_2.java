// Obfuscated name of io.reactivex.Maybe: hands its operators on to the real Maybe.
package n.d;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class i_2<T> extends Maybe<T> {

    /** doOnSuccess */
    public final i_2<T> e(Consumer<? super T> onSuccess) {
        return wrap(doOnSuccess(onSuccess));
    }

    /** subscribe() */
    public final Disposable n() {
        return subscribe();
    }

    /** Views a real Maybe as this type. */
    public static <T> i_2<T> wrap(final MaybeSource<T> source) {
        if (source instanceof i_2) {
            return (i_2<T>) source;
        }
        return new i_2<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
