/*
 * Error consumer used by BaseViewModel.bindDisposable. It logs the Throwable through Timber and
 * prints its stack trace; a non-Throwable argument fails the cast.
 */
package app.ui.base;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ViewModelErrorConsumer<T> implements Consumer {

    public static final ViewModelErrorConsumer instance = new ViewModelErrorConsumer<>();

    @Override
    public void accept(Object error) {
        Timber.e((Throwable) error);
        ((Throwable) error).printStackTrace();
    }
}
