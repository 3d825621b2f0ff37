// Obfuscated name of javax.inject.Provider.
package o.a;

import javax.inject.Provider;

public interface a<T> extends Provider<T> {
}
