/*
 * Rx consumer that ignores the emitted string and logs "onDelete" at info level through Timber.
 */
package app.task2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class TaskDeleteLogger<T> implements Consumer<String> {

    public static final TaskDeleteLogger instance = new TaskDeleteLogger();

    @Override
    public final void accept(String it) {
        Timber.i("onDelete");
    }
}
