/*
 * Declares the binding for the task screen: a chip, a coordinator layout, a list, a title text and
 * a toolbar, plus fragment and view model variables whose setters the subclass implements. The
 * constructor passes the binding component, root view and observer slot count to ViewDataBinding
 * and keeps the views it receives; it binds no data itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.jalvorix.ps.presentation.task.TaskViewModel;

public abstract class TaskBinding extends ViewDataBinding {
    public final Chip chip;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;
    public androidx.fragment.app.Fragment fragment;
    public TaskViewModel viewModel;

    public TaskBinding(Object object, View view, int localFieldCount, Chip chip, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, TextView titleText, Toolbar toolbar) {
        super(object, view, localFieldCount);
        this.chip = chip;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(androidx.fragment.app.Fragment fragment);

    public abstract void setViewModel(TaskViewModel taskViewModel);
}
