package app.task2;

import androidx.recyclerview.widget.DiffUtil;

import com.jalvorix.ps.model.TaskHistory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback for task history rows: same row by id, same contents by equality.
 */
public final class TaskHistoryDiffCallback extends DiffUtil.ItemCallback<TaskHistory> {

    /**
     * Contents match only when the whole entries are equal.
     */
    @Override
    public boolean areContentsTheSame(TaskHistory oldItem, TaskHistory newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Rows are the same item when their ids are equal.
     */
    @Override
    public boolean areItemsTheSame(TaskHistory oldItem, TaskHistory newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
