/*
 * Maps a Boolean install result onto the view model's installRequest. true posts SUCCESS, and
 * false posts CANCELLED, each as a Resource with no message.
 */
package app.task2;

import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import com.jalvorix.ps.presentation.task.TaskViewModel;

import io.reactivex.functions.Consumer;

public final class TaskSuccessObserver<T> implements Consumer<Boolean> {

    public final TaskViewModel viewModel;

    public TaskSuccessObserver(TaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Boolean it) {
        SingleLiveEvent installRequest = viewModel.installRequest;
        Resource.Status status;
        // A false result is treated as a cancellation, not as a failure; failures arrive through
        // the separate error consumer.
        boolean success = it.booleanValue();
        if (success) {
            status = Resource.Status.SUCCESS;
        } else {
            status = Resource.Status.CANCELLED;
        }
        installRequest.postValue(new Resource(status, null));
    }
}
