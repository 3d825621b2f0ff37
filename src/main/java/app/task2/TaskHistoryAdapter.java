package app.task2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TaskHistoryItemBinding;

import com.jalvorix.ps.model.TaskHistory;
import com.jalvorix.ps.presentation.task.TaskViewModel;

/**
 * Adapter listing {@link TaskHistory} entries, with stable ids taken from the entry id.
 */
public final class TaskHistoryAdapter extends ListAdapter<TaskHistory, RecyclerView.ViewHolder> {

    public static final class TaskHistoryViewHolder extends RecyclerView.ViewHolder {

        public final TaskHistoryItemBinding binding;

        /**
         * The view model argument is not stored; onBindViewHolder() sets it on the binding.
         */
        public TaskHistoryViewHolder(TaskHistoryItemBinding binding, TaskViewModel taskViewModel) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final TaskViewModel viewModel;

    public TaskHistoryAdapter(TaskViewModel taskViewModel) {
        super(new TaskHistoryDiffCallback());
        this.viewModel = taskViewModel;
        // Turns on stable ids; getItemId() uses the entry id, so ids must be unique across the list.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskHistoryItemBinding binding = TaskHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TaskHistoryViewHolder(binding, viewModel);
    }

    /**
     * The view model is set before the item, then bindings run at once so recycled rows do not
     * show stale data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskHistory item = getItem(position);
        TaskHistoryItemBinding binding = ((TaskHistoryViewHolder) holder).binding;
        binding.setViewModel(viewModel);
        binding.setTaskHistory(item);
        binding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        TaskHistory item = getItem(position);
        return item.getId();
    }
}
