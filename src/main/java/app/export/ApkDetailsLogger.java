/*
 * Writes each received ApkDetails to the debug log through Timber, using its toString(); the class
 * holds no fields, so the single shared INSTANCE can be reused by any stream.
 */
package app.export;

import com.jalvorix.ps.model.ApkDetails;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ApkDetailsLogger<T> implements Consumer {
    public static final ApkDetailsLogger INSTANCE = new ApkDetailsLogger<>();

    public ApkDetailsLogger() {
    }

    @Override // Consumer
    public final void accept(Object apkDetails) {
        String message = ((ApkDetails) apkDetails).toString();
        Timber.d(message);
    }
}
