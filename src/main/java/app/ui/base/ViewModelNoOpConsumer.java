package app.ui.base;

import n.d.z.c_2;

/**
 * Success handler for view model subscriptions that ignores the value.
 */
public final class ViewModelNoOpConsumer<T> implements c_2<Object> {

    public static final ViewModelNoOpConsumer instance = new ViewModelNoOpConsumer<>();

    @Override
    public final void e(Object t) {
    }
}
