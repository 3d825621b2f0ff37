/*
 * Shared RxJava consumer that ignores every value, for subscriptions that need a success callback
 * but no handling.
 */
package app.ui.base;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Object> {

    public static final NoOpConsumer instance = new NoOpConsumer<>();

    @Override
    public final void accept(Object t) {
    }
}
