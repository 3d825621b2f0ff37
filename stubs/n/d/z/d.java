// Obfuscated name of io.reactivex.functions.Function: e is apply.
package n.d.z;

import io.reactivex.functions.Function;

public interface d<T, R> extends Function<T, R> {

    R e(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return e(t);
    }
}
