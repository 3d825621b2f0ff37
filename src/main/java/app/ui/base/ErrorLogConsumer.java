/*
 * RxJava consumer that logs a Throwable through Timber and also prints its stack trace. The
 * argument is cast, so a non-Throwable raises ClassCastException.
 */
package app.ui.base;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorLogConsumer<T> implements Consumer {

    public static final ErrorLogConsumer instance = new ErrorLogConsumer<>();

    @Override
    public void accept(Object error) {
        Timber.e((Throwable) error);
        ((Throwable) error).printStackTrace();
    }
}
