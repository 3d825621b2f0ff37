package app.task2;

import com.jalvorix.ps.presentation.task.TaskFragment;

/**
 * Implemented by the object generatedComponent() returns; inject() casts to this type.
 */
public interface TaskFragmentInjector {
    void injectTaskFragment(TaskFragment fragment);
}
