// Obfuscated name of kotlinx.coroutines.GlobalScope (final): e is its INSTANCE.
package i.a;

import kotlinx.coroutines.GlobalScope;

public final class s0 {

    /** GlobalScope.INSTANCE */
    public static final GlobalScope e = GlobalScope.INSTANCE;

    private s0() {
    }
}
