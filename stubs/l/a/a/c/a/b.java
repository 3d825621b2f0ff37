// Obfuscated name of dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder.
package l.a.a.c.a;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface b extends ActivityRetainedComponentBuilder {
}
