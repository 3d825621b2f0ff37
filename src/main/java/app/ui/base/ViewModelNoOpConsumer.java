/*
 * Success consumer for BaseViewModel.bindDisposable that discards every emitted value, so bound
 * Singles run only for their side effects.
 */
package app.ui.base;

import io.reactivex.functions.Consumer;

public final class ViewModelNoOpConsumer<T> implements Consumer<Object> {

    public static final ViewModelNoOpConsumer instance = new ViewModelNoOpConsumer<>();

    @Override
    public final void accept(Object t) {
    }
}
