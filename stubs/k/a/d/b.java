// Obfuscated name of androidx.activity.contextaware.OnContextAvailableListener.
package k.a.d;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
