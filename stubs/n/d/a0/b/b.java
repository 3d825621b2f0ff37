// Obfuscated name of io.reactivex.internal.functions.ObjectHelper: hands on requireNonNull.
package n.d.a0.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b {

    /** requireNonNull */
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    private b() {
    }
}
