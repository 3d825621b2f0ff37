// Obfuscated name of kotlin.jvm.internal.Reflection: hands on getOrCreateKotlinClass.
package p.q.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class p_2 {

    /** getOrCreateKotlinClass */
    @SuppressWarnings("unchecked")
    public static <T> KClass<T> a(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }

    private p_2() {
    }
}
