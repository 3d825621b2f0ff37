package app.ui.base;

import k.b.k.j_2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity that disposes every collected subscription when it is destroyed.
 */
public class DisposableActivity extends j_2 {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
