// Obfuscated name of io.reactivex.Scheduler: forwards to the real scheduler it stands for.
package n.d;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class p_2 extends Scheduler {

    /** The real scheduler, looked up on each use so the library's plugin hooks apply. */
    protected abstract Scheduler real();

    @Override
    public Worker createWorker() {
        return real().createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return real().scheduleDirect(run, delay, unit);
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        return real().schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return real().now(unit);
    }
}
