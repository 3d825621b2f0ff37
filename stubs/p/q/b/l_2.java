// Obfuscated name of kotlin.jvm.functions.Function1: d is invoke.
package p.q.b;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {

    Object d(Object p1);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1) {
        return (R) d(p1);
    }
}
