/*
 * Declares the binding for one task-history list item. It exposes the open and export buttons and
 * holds the task and view model that the generated subclass binds and reads on taps. Both setters
 * are abstract so the subclass can mark which input changed before requesting a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.TaskHistory;
import com.jalvorix.ps.presentation.task.TaskViewModel;

public abstract class TaskHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton openButton;

    @NonNull
    public final MaterialButton exportButton;

    @Nullable
    public TaskViewModel viewModel;

    public TaskHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton openButton, MaterialButton exportButton) {
        super(bindingComponent, root, localFieldCount);
        this.openButton = openButton;
        this.exportButton = exportButton;
    }

    public abstract void setViewModel(@Nullable TaskViewModel taskViewModel);

    public abstract void setTaskHistory(@Nullable TaskHistory taskHistory);

    @Nullable
    public TaskHistory taskHistory;

    @NonNull
    public static TaskHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates item_task_history with the default binding component and casts the result, so
        // that layout must produce a binding of this type.
        return (TaskHistoryItemBinding)
          inflateInternal(inflater, R.layout.item_task_history, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
