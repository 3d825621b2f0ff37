// Obfuscated name of kotlinx.coroutines.CoroutineScope: the real interface under this name.
package i.a;

import kotlinx.coroutines.CoroutineScope;

public interface a0 extends CoroutineScope {
}
