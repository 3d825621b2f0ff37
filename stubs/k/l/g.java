// Obfuscated name of androidx.databinding.InverseBindingListener.
package k.l;

import androidx.databinding.InverseBindingListener;

public interface g extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
