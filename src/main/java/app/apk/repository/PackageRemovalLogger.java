/*
 * Logs the list it receives at debug level through Timber as "remove" followed by the list, and
 * has no other effect.
 */
package app.apk.repository;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public final class PackageRemovalLogger<T> implements Consumer {
    public static final PackageRemovalLogger INSTANCE = new PackageRemovalLogger();

    @Override
    public void accept(Object obj) {
        Object[] args = {(List) obj};
        Timber.d("remove %s", args);
    }
}
