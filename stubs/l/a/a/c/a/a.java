// Obfuscated name of dagger.hilt.android.internal.builders.ActivityComponentBuilder.
package l.a.a.c.a;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a extends ActivityComponentBuilder {
}
