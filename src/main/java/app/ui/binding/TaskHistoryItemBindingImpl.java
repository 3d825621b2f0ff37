/*
 * Renders one task-history entry: app icon, package name, status and reason text, date, a progress
 * bar and open and export buttons, and routes taps to a TaskViewModel. setTaskHistory and
 * setViewModel record in dirtyFlags which input changed and request a rebind. executeBindings
 * turns the task's type, status and reason into view visibilities and localized strings. Three
 * listeners carry source ids 1 (card), 2 (export) and 3 (open); handleClick reads the current task
 * and view model at tap time and posts a SUCCESS Resource holding a package name or an exported
 * file name.
 */
package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.Resource;
import app.ui.listener.ClickListener;
import app.util.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.TaskHistory;
import com.jalvorix.ps.presentation.task.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

public class TaskHistoryItemBindingImpl extends TaskHistoryItemBinding implements ClickListener.Callback2 {

    public final ProgressBar progressBar;
    public final ImageView appIcon;
    public final TextView packageNameText;
    public final TextView statusText;
    public final TextView reasonText;
    public final TextView dateText;

    public final CardView itemCard;

    public final View.OnClickListener openListener;
    public final View.OnClickListener itemListener;
    public final View.OnClickListener exportListener;

    /**
     * Bit 1 means the task was replaced, bit 2 that the view model was replaced and bit 4 that a
     * full rebind was requested; executeBindings copies the word and clears it under the lock.
     */
    public long dirtyFlags;

    public TaskHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots and no id table, so every view is placed by its layout tag: card 0, icon 1,
        // progress bar 2, package name 3, status 4, reason 5, date 6, export button 7, open button
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private TaskHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is passed as openButton and slot 7 as exportButton, in the superclass parameter
        // order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[7]);
        this.dirtyFlags = -1L;
        this.itemCard = (CardView) bindings[0];
        this.itemCard.setTag(null);
        this.appIcon = (ImageView) bindings[1];
        this.appIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.packageNameText = (TextView) bindings[3];
        this.packageNameText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.reasonText = (TextView) bindings[5];
        this.reasonText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.openButton.setTag(null);
        this.exportButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids given here are the cases in handleClick: 1 for a card tap, 2 for export, 3 for
        // open.
        openListener = new ClickListener(this, 3);
        itemListener = new ClickListener(this, 1);
        exportListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setTaskHistory(TaskHistory taskHistory) {
        this.taskHistory = taskHistory;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // 7 is the id setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TaskViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Every request carries a SUCCESS status; its payload is the package name or the exported
        // file name of the task shown.
        Resource.Status status = Resource.Status.SUCCESS;
        switch (sourceId) {
            case 1: {
                TaskHistory taskHistory = this.taskHistory;

                TaskViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                // When no view model is set, taps are ignored in all three cases.
                if (viewModelNotNull){
                    // only finished tasks react to a tap on the card
                    if (Intrinsics.areEqual(taskHistory.getStatus(), "STATUS_COMPLETED")) {
                        // Example: a task with status STATUS_COMPLETED posts its package name to
                        // detailRequest; a task with any other status posts nothing.
                        viewModel.detailRequest.setValue(new Resource<>(status, taskHistory.getPackageName()));
                    }
                }
                break;
            }
            case 2: {
                TaskHistory taskHistory = this.taskHistory;
                TaskViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // Unlike the card tap, export does not check the status here; the button's
                    // visibility, set in executeBindings, limits it to TYPE_EXTRACTOR tasks with
                    // status STATUS_COMPLETED.
                    viewModel.shareRequest.setValue(new Resource<>(status, taskHistory.getExportedFileName()));
                }
                break;
            }
            case 3: {
                TaskHistory taskHistory = this.taskHistory;
                TaskViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // Open is likewise limited only by the button's visibility, which
                    // executeBindings allows for TYPE_INSTALLER tasks with status
                    // STATUS_COMPLETED.
                    viewModel.openAppRequest.setValue(new Resource<>(status, taskHistory.getPackageName()));
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // These defaults of 0 (VISIBLE) are overwritten whenever the mask-7 block runs, before any
        // of them is used.
        int openButtonVisibility = 0;
        int progressBarVisibility = 0;
        int reasonTextVisibility = 0;
        int exportButtonVisibility = 0;
        int appIconVisibility = 0;

        String packageName = null;
        String reason = null;
        long date = 0L;

        boolean taskHistoryIsNotNull;
        boolean isComplete = false;

        boolean taskHistoryTypeIsInstaller = false;
        boolean taskHistoryTypeIsExtract = false;


        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TaskHistory taskHistory = this.taskHistory;

        TaskViewModel viewModel = this.viewModel;

        // flag 1: task history changed, 2: view model changed, 4: full rebind
        if ((dirtyFlags & 7) != 0L) {
            taskHistoryIsNotNull = taskHistory != null;

            // Text inputs are read only when the task changed or a full rebind was requested; a
            // view-model change alone leaves them null and skips the text updates below.
            if ((dirtyFlags & 5) != 0L) {
                if (taskHistoryIsNotNull) {
                    packageName = taskHistory.getPackageName();
                    reason = taskHistory.getReason();
                    date = taskHistory.getCreated();
                }

                boolean isEmpty = TextUtils.isEmpty(reason);
                if ((dirtyFlags & 5) != 0L) {
                    if (isEmpty) dirtyFlags |= 16L;
                    else dirtyFlags |= 8L;
                }

                // An empty or null reason hides the reason text.
                reasonTextVisibility = isEmpty ? View.GONE : View.VISIBLE;
            }

            // Type and status flags are computed only when a view model is set; with none, all
            // three stay false, so the progress bar shows and the icon and both buttons are
            // hidden.
            if (viewModel != null) {
                 isComplete = taskHistory.isComplete();
                 taskHistoryTypeIsInstaller = Intrinsics.areEqual(taskHistory.getType(), "TYPE_INSTALLER")
                         && Intrinsics.areEqual(taskHistory.getStatus(), "STATUS_COMPLETED");
                 taskHistoryTypeIsExtract = Intrinsics.areEqual(taskHistory.getType(), "TYPE_EXTRACTOR")
                         && Intrinsics.areEqual(taskHistory.getStatus(), "STATUS_COMPLETED");
            }

            if ((dirtyFlags & 7) != 0) {
                if (isComplete) dirtyFlags |= 256L | 4096L;
                else dirtyFlags |= 128L | 2048L;
            }

            if ((dirtyFlags & 7) != 0) {
                if (taskHistoryTypeIsInstaller) dirtyFlags |= 64L;
                else dirtyFlags |= 32L;
            }

            if ((dirtyFlags & 7) != 0) {
                if (taskHistoryTypeIsExtract) dirtyFlags |= 1024L;
                else dirtyFlags |= 512L;
            }

            // Worked case: isComplete() true with type TYPE_INSTALLER and status STATUS_COMPLETED
            // gives progress GONE, icon VISIBLE, open VISIBLE and export GONE. The same with
            // TYPE_EXTRACTOR gives export VISIBLE and open GONE. isComplete() false with a status
            // other than STATUS_COMPLETED gives progress VISIBLE and icon, open and export GONE.
            progressBarVisibility = isComplete ? View.GONE : View.VISIBLE;
            openButtonVisibility = taskHistoryTypeIsInstaller ? View.VISIBLE : View.GONE;
            appIconVisibility = isComplete ? View.VISIBLE : View.GONE;
            exportButtonVisibility = !taskHistoryTypeIsExtract ? View.GONE : View.VISIBLE;
        }

        // Listeners are attached only on a full rebind, which invalidateAll requests from the
        // constructor; they read the task and view model at tap time, so later setter calls need
        // no reattachment.
        if ((dirtyFlags & 4L) != 0L) {
            itemCard.setOnClickListener(this.itemListener);
            this.openButton.setOnClickListener(this.openListener);
            this.exportButton.setOnClickListener(this.exportListener);
        }
        // Visibilities are reapplied on any change, including a view-model change alone, since
        // they depend on whether a view model is set.
        if ((dirtyFlags & 7L) != 0L) {
            this.appIcon.setVisibility(appIconVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.openButton.setVisibility(openButtonVisibility);
            this.exportButton.setVisibility(exportButtonVisibility);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // The icon and the package-name text both come from the package name through the
            // shared adapters.
            BindingAdapters.bindAppIcon(appIcon, packageName);

            BindingAdapters.bindPackageName(packageNameText, packageName);

            Context context;
            String status = null;
            TextView statusView = statusText;
            // Status is matched with Intrinsics.areEqual, an equality check that tolerates null; a
            // status outside the listed values leaves the previous text in place.
            status = taskHistory.getStatus();
            if (Intrinsics.areEqual(status, "STATUS_CREATED")) {
                status = statusView.getContext().getString(R.string.task_item_status_waiting);
                statusView.setText(status);
            } else if (Intrinsics.areEqual(status, "STATUS_ANALYZE_STARTED")) {
                status = statusView.getContext().getString(R.string.task_item_status_analyzing);
                statusView.setText(status);
            } else if (Intrinsics.areEqual(status, "STATUS_USER_REQUEST")
                    || Intrinsics.areEqual(status, "STATUS_INSTALLED")
                    || Intrinsics.areEqual(status, "STATUS_COPY_STARTED")
            ) {
                // Three intermediate states share one processing label.
                status = statusView.getContext().getString(R.string.task_item_status_processing);
                statusView.setText(status);
            } else if (Intrinsics.areEqual(status, "STATUS_COMPLETED")) {
                // Completed and failed labels depend on the type: TYPE_INSTALLER gets the install
                // wording, and every other type gets the export wording.
                if (Intrinsics.areEqual(taskHistory.getType(), "TYPE_INSTALLER")) {
                    context = statusView.getContext();
                    status = context.getString(R.string.task_item_status_install_completed);
                } else {
                    context = statusView.getContext();
                    status = context.getString(R.string.task_item_status_export_completed);
                }
                statusView.setText(status);
            } else if (Intrinsics.areEqual(status, "STATUS_FAILED")) {
                if (Intrinsics.areEqual(taskHistory.getType(), "TYPE_INSTALLER")) {
                    context = statusView.getContext();
                    status = context.getString(R.string.task_item_status_install_failed);
                } else {
                    context = statusView.getContext();
                    status = context.getString(R.string.task_item_status_export_failed);
                }
                statusView.setText(status);
            }

            // Visibility was derived above from whether the raw reason is empty; a non-empty
            // reason that is not in this list stays visible with its previous text.
            this.reasonText.setVisibility(reasonTextVisibility);
            TextView reasonView = reasonText;
            String reasonString = null;
            if (Intrinsics.areEqual(reason, "REASON_INVALID_PACKAGE")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_invalid_package);
            } else if (Intrinsics.areEqual(reason, "REASON_UNSPECIFIED")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_unspecified);
            } else if (Intrinsics.areEqual(reason, "REASON_DEVICE_DOES_NOT_SUPPORT")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_device_does_not_support);
            } else if (Intrinsics.areEqual(reason, "REASON_USER_CANCELLED")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_user_cancelled);
            } else if (Intrinsics.areEqual(reason, "REASON_COPY_FAILED")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_copy_failed);
            } else if (Intrinsics.areEqual(reason, "REASON_TIME_OUT")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_time_out);
            } else if (Intrinsics.areEqual(reason, "REASON_NOT_ENOUGH_STORAGE")) {
                reasonString = reasonView.getContext().getString(R.string.task_item_reason_not_enough_space);
            }
            if (reasonString != null) {
                reasonView.setText(reasonString);
            }

            // The creation time read above goes to the shared date adapter.
            BindingAdapters.bindDate(dateText, date);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 also falls inside masks 5 and 7, so a full rebind attaches the listeners,
            // recomputes the visibilities and rewrites every text.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (7 == variableId) {
            // A value of the wrong type for id 7 or 8 makes the cast throw ClassCastException.
            setTaskHistory((TaskHistory) variable);
        } else if (8 == variableId) {
            setViewModel((TaskViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
