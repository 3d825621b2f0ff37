/*
 * Maps a list of Apk objects to the set of their package names so callers can test membership. The
 * shared INSTANCE holds no state.
 */
package app.apk.repository;

import com.jalvorix.ps.model.Apk;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PackageNameMapper<T, R> implements Function {
    public static final PackageNameMapper INSTANCE = new PackageNameMapper();

    @Override
    public Object apply(Object obj) {
        List<? extends Apk> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "newApkList");
        ArrayList packageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends Apk> it = list.iterator();
        while (it.hasNext()) {
            packageNames.add(it.next().getPackageName());
        }
        // Duplicate names collapse, so [a, b, a] becomes a two-element set {a, b}.
        return CollectionsKt.toSet(packageNames);
    }
}
