package app.task2;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.task.TaskViewModel;

import io.reactivex.functions.Consumer;

/**
 * Steps of the "delete finished tasks" chain. Index 0 deletes the completed and failed rows (every
 * row for HistoryDeleteAllConsumer), index 1 then posts SUCCESS on clearState (posted, because the
 * chain runs on the io scheduler).
 */
public class HistoryDeleteConsumer<T> implements Consumer<String> {

    public final int index;
    public final TaskViewModel viewModel;
    private final boolean all;

    public HistoryDeleteConsumer(int index, TaskViewModel viewModel) {
        // Public form for the finished-tasks chain, with all set to false.
        this(index, viewModel, false);
    }

    /**
     * Package-private, so only classes in this package can set all.
     */
    HistoryDeleteConsumer(int index, TaskViewModel viewModel, boolean all) {
        this.index = index;
        this.viewModel = viewModel;
        this.all = all;
    }

    @Override
    public final void accept(String it) {
        switch (this.index) {
            case 0:
                viewModel.appRepo.setSystemAppsVisible(all); // despite its name, deletes task history
                break;
            case 1:
                // The data is null; the SUCCESS status alone is the signal.
                viewModel.clearState.postValue(new Resource<>(Resource.Status.SUCCESS, null));
                break;
            default:
                // Any other index throws NullPointerException.
                throw null;
        }
    }
}
