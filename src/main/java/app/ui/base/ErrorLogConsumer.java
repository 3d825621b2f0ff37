package app.ui.base;

import n.d.z.c_2;

import timber.log.Timber;

/**
 * Error handler that logs the throwable and prints its stack trace.
 */
public final class ErrorLogConsumer<T> implements c_2 {

    public static final ErrorLogConsumer instance = new ErrorLogConsumer<>();

    @Override
    public void e(Object error) {
        Timber.e((Throwable) error);
        ((Throwable) error).printStackTrace();
    }
}
