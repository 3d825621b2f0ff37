package app.apk.repository;

import java.util.List;

import n.d.z.c_2;
import timber.log.Timber;

/**
 * Logs the package names about to be deleted; the list passes on unchanged.
 */
public final class PackageRemovalLogger<T> implements c_2 {
    public static final PackageRemovalLogger INSTANCE = new PackageRemovalLogger();

    @Override
    public void e(Object obj) {
        Object[] args = {(List) obj};
        Timber.d("remove %s", args);
    }
}
