package app.task2;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.task.TaskViewModel;

import io.reactivex.functions.Consumer;

/**
 * Steps of the "delete all tasks" chain. Index 0 deletes every row, index 1
 * then posts SUCCESS on clearState (posted, because the chain runs on the io scheduler).
 */
public final class HistoryDeleteAllConsumer<T> implements Consumer<String> {

    public final int index;
    public final TaskViewModel viewModel;

    public HistoryDeleteAllConsumer(int index, TaskViewModel viewModel) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(String it) {
        switch (this.index) {
            case 0:
                viewModel.appRepo.deleteTaskHistory(true);
                break;
            case 1:
                viewModel.clearState.postValue(new Resource<>(Resource.Status.SUCCESS, null));
                break;
            default:
                throw null;
        }
    }
}
