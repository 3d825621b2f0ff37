/*
 * Runs when a file is picked in the dialog. It turns the chosen File into a file URI and asks the
 * task view model to install the package from it.
 */
package app.task2;

import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvorix.ps.presentation.task.TaskFragment;
import com.jalvorix.ps.presentation.task.TaskViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class TaskFileChosenAction extends Lambda<Unit> implements Function2<MaterialDialog, File, Unit> {

    public final TaskFragment fragment;

    public TaskFileChosenAction(TaskFragment fragment, Function1 callback) {
        // Arity 2, matching the dialog and file parameters of invoke().
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog dialog, File file) {
        // The view model is looked up through the fragment each time a file is chosen.
        TaskViewModel viewModel = TaskFragment.viewModelOf(fragment);
        Uri uri = Uri.fromFile(file);
        viewModel.installPackage(uri);
        return Unit.INSTANCE;
    }
}
