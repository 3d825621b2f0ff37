// Obfuscated name of dagger.hilt.android.internal.builders.ViewModelComponentBuilder.
package l.a.a.c.a;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface d extends ViewModelComponentBuilder {
}
