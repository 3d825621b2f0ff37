package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import n.d.w.a;

/**
 * Activity that disposes every collected subscription when it is destroyed.
 */
public class DisposableActivity extends AppCompatActivity {
    public final a disposables = new a();

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }
}
