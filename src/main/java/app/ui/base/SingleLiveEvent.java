/*
 * LiveData for one-off events. Setting or posting a value raises a pending flag, and each wrapped
 * observer forwards a change only if it can clear that flag.
 */
package app.ui.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;


// a value set here reaches observers only once
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet lets one wrapped observer take each value. A value replayed to a
                // new or re-subscribed observer is dropped, because the flag is already false.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void postValue(T value) {
        // The flag is raised before the value is queued, so the delivery that follows finds it
        // set.
        pending.set(true);
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
