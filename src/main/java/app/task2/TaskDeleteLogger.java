package app.task2;

public final class TaskDeleteLogger<T> implements io.reactivex.functions.Consumer<String> {

    public static final TaskDeleteLogger instance = new TaskDeleteLogger();

    /**
     * Ignores the emitted value and only logs the event.
     */
    @Override
    public final void accept(String it) {
        String str = "onDelete";
        Object[] objArr = new Object[0];
        u.a.a.d.f(str, objArr);
    }
}
