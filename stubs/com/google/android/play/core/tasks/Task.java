// Stand-in for Play Core's com.google.android.play.core.tasks.Task (Play Store services are not available here): the outcome of an asynchronous call; c.f.b.d.a.h.r_2 is its implementation.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    /** The result; throws if the task is not complete or failed. */
    public abstract ResultT getResult();

    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();
}
