// Obfuscated name of dagger.hilt.android.internal.managers.ComponentSupplier.
package l.a.a.c.c;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public interface d extends ComponentSupplier {
}
