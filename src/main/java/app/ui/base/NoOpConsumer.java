package app.ui.base;

import n.d.z.c_2;

/**
 * Success handler that ignores the emitted value.
 */
public final class NoOpConsumer<T> implements c_2<Object> {

    public static final NoOpConsumer instance = new NoOpConsumer<>();

    @Override
    public final void e(Object t) {
    }
}
