package app.apk.repository;

import java.util.Collection;
import java.util.List;

import n.d.z.e;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets only non-empty lists through, so removal steps are skipped when nothing is stale.
 */
public final class NonEmptyListFilter<T> implements e {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public boolean a(Object obj) {
        Collection list2 = (List) obj;
        Intrinsics.checkNotNullParameter(list2, "it");
        return !list2.isEmpty();
    }
}
