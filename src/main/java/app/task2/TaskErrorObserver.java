/*
 * Rx error consumer that reports an install failure to observers. It posts a FAILED Resource to
 * the view model's installRequest, carrying the throwable's message, which may be null.
 */
package app.task2;

import app.ui.base.Resource;

import com.jalvorix.ps.presentation.task.TaskViewModel;

import io.reactivex.functions.Consumer;

public final class TaskErrorObserver<T> implements Consumer<Throwable> {

    public final TaskViewModel viewModel;

    public TaskErrorObserver(TaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        viewModel.installRequest.postValue(new Resource(Resource.Status.FAILED, it.getMessage()));
    }
}
