// Obfuscated name of androidx.lifecycle.Observer: bridges onChanged.
package k.r;

import androidx.lifecycle.Observer;

public interface r_2<T> extends Observer<T> {
    void d(T t);

    @Override
    default void onChanged(T t) {
        d(t);
    }
}
