/*
 * Global RxJava handler for errors that no subscriber could receive. It unwraps an
 * UndeliverableException to its cause. It then drops I/O and interruption errors, passes
 * null-pointer, argument and state errors to the current thread's uncaught-exception handler, and
 * only logs anything else.
 */
package com.jalvorix.ps;

import java.io.IOException;
import java.net.SocketException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class UndeliverableErrorHandler<T> implements Consumer {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        Throwable unwrapped = error;
        // Only one level is unwrapped; a null cause fails every instanceof check and is just
        // logged.
        if (error instanceof UndeliverableException) {
            unwrapped = error.getCause();
        }
        if (unwrapped instanceof IOException ||
                unwrapped instanceof SocketException ||
                unwrapped instanceof InterruptedException) {
            return;
        }
        if (unwrapped instanceof NullPointerException ||
                unwrapped instanceof IllegalArgumentException ||
                unwrapped instanceof IllegalStateException) {
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
            currentThread.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), unwrapped);
            return;
        }
        Timber.e("Undeliverable exception received, not sure what to do" + unwrapped, new Object[0]);
    }
}
