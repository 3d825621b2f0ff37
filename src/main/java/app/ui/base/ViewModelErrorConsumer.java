package app.ui.base;

import n.d.z.c_2;

import u.a.a.d;

/**
 * Error handler for view model subscriptions that logs and prints the throwable.
 */
public final class ViewModelErrorConsumer<T> implements c_2 {

    public static final ViewModelErrorConsumer instance = new ViewModelErrorConsumer<>();

    @Override
    public void e(Object error) {
        d.c((Throwable) error);
        ((Throwable) error).printStackTrace();
    }
}
