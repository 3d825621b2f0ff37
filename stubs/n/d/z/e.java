// Obfuscated name of io.reactivex.functions.Predicate: a is test.
package n.d.z;

import io.reactivex.functions.Predicate;

public interface e<T> extends Predicate<T> {

    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
