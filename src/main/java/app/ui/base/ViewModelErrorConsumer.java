package app.ui.base;

import n.d.z.c_2;

import timber.log.Timber;

/**
 * Error handler for view model subscriptions that logs and prints the throwable.
 */
public final class ViewModelErrorConsumer<T> implements c_2 {

    public static final ViewModelErrorConsumer instance = new ViewModelErrorConsumer<>();

    @Override
    public void e(Object error) {
        Timber.e((Throwable) error);
        ((Throwable) error).printStackTrace();
    }
}
