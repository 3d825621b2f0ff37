// Obfuscated name of kotlin.jvm.functions.Function0: a is invoke.
package p.q.b;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {

    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}
