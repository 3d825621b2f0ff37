package app.ui.base;

import k.b.k.j_2;

import n.d.w.a;

/**
 * Activity that disposes every collected subscription when it is destroyed.
 */
public class DisposableActivity extends j_2 {
    public final a disposables = new a();

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }
}
