package app.task2;

import com.jalvorix.ps.presentation.task.TaskViewModel;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class TaskCleanupCallable<V> implements Callable<p.l_2> {

    public final TaskViewModel viewModel;

    public TaskCleanupCallable(TaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Passes three minutes in milliseconds, 3 × 60 000 = 180 000.
     */
    @Override
    public p.l_2 call() {
        viewModel.appRepo.cleanup(TimeUnit.MINUTES.toMillis(3));
        return p.l_2.a;
    }
}
