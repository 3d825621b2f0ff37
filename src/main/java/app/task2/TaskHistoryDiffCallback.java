package app.task2;

import com.jalvorix.ps.model.TaskHistory;

import k.w.d.q_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback for task history rows: same row by id, same contents by equality.
 */
public final class TaskHistoryDiffCallback extends q_2.d<TaskHistory> {

    /**
     * Contents match only when the whole entries are equal.
     */
    @Override
    public boolean a(TaskHistory oldItem, TaskHistory newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Rows are the same item when their ids are equal.
     */
    @Override
    public boolean b(TaskHistory oldItem, TaskHistory newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
