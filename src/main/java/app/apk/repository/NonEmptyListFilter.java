/*
 * Rx predicate that passes a list only when it has at least one element, so an empty list ends a
 * Maybe chain; null input fails the check.
 */
package app.apk.repository;

import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListFilter<T> implements Predicate {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public boolean test(Object obj) {
        Collection list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return !list.isEmpty();
    }
}
