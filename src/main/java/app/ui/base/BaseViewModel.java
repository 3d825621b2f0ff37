package app.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import n.d.q_2;
import n.d.w.a;

/**
 * View model base whose subscriptions live until it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {

    public final a disposables = new a();

    public BaseViewModel(Application application) {
        super(application);
    }

    // subscribes, logging errors, and keeps the subscription until the view model is cleared
    public final <T extends q_2<?>> void bindDisposable(T source) {
        a compositeDisposable = disposables;
        ViewModelNoOpConsumer onSuccess = ViewModelNoOpConsumer.instance;
        ViewModelErrorConsumer onError = ViewModelErrorConsumer.instance;
        // Both consumers are shared singletons and never null. The checks only keep the library's
        // contract.
        n.d.a0.b.b.a(onSuccess, "onSuccess is null");
        n.d.a0.b.b.a(onError, "onError is null");
        n.d.a0.d.c_2 observer = new n.d.a0.d.c_2<>(onSuccess, onError);
        source.a(observer);
        // Kept in the composite so clearing the view model disposes it.
        compositeDisposable.c(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
