/*
 * View-model base that subscribes RxJava Singles for their side effects. bindDisposable attaches
 * an observer that ignores results and logs errors, and keeps that observer in a
 * CompositeDisposable that onCleared empties.
 */
package app.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public class BaseViewModel extends AndroidViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    // subscribes, logging errors, and keeps the subscription until the view model is cleared
    public final <T extends Single<?>> void bindDisposable(T source) {
        CompositeDisposable compositeDisposable = disposables;
        ViewModelNoOpConsumer onSuccess = ViewModelNoOpConsumer.instance;
        ViewModelErrorConsumer onError = ViewModelErrorConsumer.instance;
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        // The two consumers are shared singletons, so no per-call lambdas are created; the null
        // checks guard the constructor against unset instances.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        source.subscribe(observer);
        // The observer is added after subscribe, so even a Single that finishes at once is held
        // here. Clearing later disposes any subscription still running.
        compositeDisposable.add(observer);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
