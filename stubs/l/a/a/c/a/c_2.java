// Obfuscated name of dagger.hilt.android.internal.builders.FragmentComponentBuilder.
package l.a.a.c.a;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c_2 extends FragmentComponentBuilder {
}
