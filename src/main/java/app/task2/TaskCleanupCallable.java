/*
 * Asks the view model's repository to run its cleanup with a three-minute value (180000 ms). It
 * returns Unit, so it can serve as a Kotlin-style callable.
 */
package app.task2;

import com.jalvorix.ps.presentation.task.TaskViewModel;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class TaskCleanupCallable<V> implements Callable<Unit> {

    public final TaskViewModel viewModel;

    public TaskCleanupCallable(TaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit call() {
        viewModel.appRepo.cleanup(TimeUnit.MINUTES.toMillis(3));
        return Unit.INSTANCE;
    }
}
