// Stand-in for Play Core's Task implementation (obfuscated c.f.b.d.a.h.r_2): a result or an error, and the listeners told of it.
package c.f.b.d.a.h;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class r_2<ResultT> extends Task<ResultT> {
    /** The completion listeners. */
    public final Listeners<ResultT> b = new Listeners<>();

    private final Object lock = new Object();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    /** Completes the task with a result. */
    public void a(ResultT value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        b.b(this);
    }

    /** Completes the task with an error. */
    public void b(Exception error) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            exception = error;
        }
        b.b(this);
    }

    /** Tells the listeners if the task is already complete. */
    public void c() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    @Override
    public ResultT getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The listeners waiting for the task; each is told once. */
    public static final class Listeners<ResultT> {
        private final Queue<g<ResultT>> queue = new ArrayDeque<>();

        public void a(g<ResultT> listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        void b(r_2<ResultT> task) {
            while (true) {
                g<ResultT> next;
                synchronized (queue) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.a(task);
            }
        }
    }
}
