package app.task2;

import com.jalvorix.ps.presentation.task.TaskFragment;

/**
 * Implemented by the object e() returns; inject() casts to this type.
 */
public interface TaskFragmentInjector {
    void injectTaskFragment(TaskFragment fragment);
}
