// Obfuscated name of kotlin.collections.EmptyMap: e_3 is its INSTANCE (MapsKt.emptyMap()).
package p.m;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class f {

    /** EmptyMap.INSTANCE */
    @SuppressWarnings("rawtypes")
    public static final Map e_3 = MapsKt.emptyMap();

    private f() {
    }
}
