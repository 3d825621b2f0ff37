// Obfuscated name of androidx.activity.result.ActivityResultCallback.
package k.a.e;

import androidx.activity.result.ActivityResultCallback;

public interface b<O> extends ActivityResultCallback<O> {
    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
