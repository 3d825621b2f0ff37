package app.shared.core.permission;

import android.Manifest;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Asks the user for WRITE_EXTERNAL_STORAGE when subscribed. Emits true when it is granted and an
 * error when it is denied.
 */
public final class StoragePermissionSource implements SingleOnSubscribe<Boolean> {

    public final ComponentActivity activity;

    public StoragePermissionSource(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(final SingleEmitter<Boolean> emitter) {
        // Holds the launcher for the callback, because the callback is created before register
        // returns the launcher.
        final AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
        // Registered on the registry directly, so it may happen after onCreate; it is unregistered
        // once the answer arrives.
        launcher.set(activity.getActivityResultRegistry().register("StoragePermissionSource",
                new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean granted) {
                        // Unregistered before emitting, so the fixed key is free for the next
                        // subscription.
                        launcher.get().unregister();
                        // A null answer counts as denied.
                        if (Boolean.TRUE.equals(granted)) {
                            emitter.onSuccess(true);
                        } else {
                            emitter.onError(new SecurityException("WRITE_EXTERNAL_STORAGE denied"));
                        }
                    }
                }));
        // Launched right after registering. The answer arrives later on the callback, not during
        // this call.
        launcher.get().launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
