/*
 * Activity base whose CompositeDisposable is cleared in onDestroy, ending any subscriptions
 * subclasses added to it.
 */
package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
