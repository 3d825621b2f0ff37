package app.task2;

import com.jalvorix.ps.presentation.task.TaskViewModel;

/**
 * Steps of the "delete all tasks" chain: as HistoryDeleteConsumer, with index 0 deleting every row.
 */
public final class HistoryDeleteAllConsumer<T> extends HistoryDeleteConsumer<T> {

    public HistoryDeleteAllConsumer(int index, TaskViewModel viewModel) {
        // Passing all = true is the only difference from the parent.
        super(index, viewModel, true);
    }
}
