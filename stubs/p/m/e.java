// Obfuscated name of kotlin.collections.EmptyList: e_3 is its INSTANCE (CollectionsKt.emptyList()).
package p.m;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class e {

    /** EmptyList.INSTANCE */
    @SuppressWarnings("rawtypes")
    public static final List e_3 = CollectionsKt.emptyList();

    private e() {
    }
}
