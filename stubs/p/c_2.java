// Obfuscated name of kotlin.Lazy: the real interface under this name (getValue is real).
package p;

import kotlin.Lazy;

public interface c_2<T> extends Lazy<T> {
}
