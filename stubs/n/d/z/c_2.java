// Obfuscated name of io.reactivex.functions.Consumer: e is accept.
package n.d.z;

import io.reactivex.functions.Consumer;

public interface c_2<T> extends Consumer<T> {

    void e(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        e(t);
    }
}
