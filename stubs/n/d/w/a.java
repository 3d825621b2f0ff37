// Obfuscated name of io.reactivex.disposables.CompositeDisposable (final): wraps a real one.
package n.d.w;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a implements Disposable {

    private final CompositeDisposable real = new CompositeDisposable();

    /** add */
    public boolean c(Disposable disposable) {
        return real.add(disposable);
    }

    /** clear */
    public void d() {
        real.clear();
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
