package com.jalvorix.ps;

import java.io.IOException;
import java.net.SocketException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Handles errors that reached no subscriber, after unwrapping one layer of UndeliverableException.
 */
public final class UndeliverableErrorHandler<T> implements Consumer {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    @Override
    public void accept(Object value) {
        Throwable e1 = (Throwable) value;
        Throwable e2 = e1;
        if (e1 instanceof UndeliverableException) {
            // Only the direct cause is checked. A wrapper with no cause gives null, which falls
            // through to the debug log.
            e2 = e1.getCause();
        }
        // I/O, socket and interrupt errors are dropped without logging. They are expected when a
        // stream is torn down.
        if (e2 instanceof IOException ||
                e2 instanceof SocketException ||
                e2 instanceof InterruptedException) {
            return;
        }
        // These types point to a programming error, so they go to the thread's uncaught handler
        // and are not swallowed.
        if (e2 instanceof NullPointerException ||
                e2 instanceof IllegalArgumentException ||
                e2 instanceof IllegalStateException) {
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
            currentThread.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
            return;
        }
        Timber.e("Undeliverable exception received, not sure what to do" + e2, new Object[0]);
    }
}
