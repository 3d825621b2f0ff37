// Obfuscated name of dagger.hilt.internal.GeneratedComponent: the component marker.
package l.a.b;

import dagger.hilt.internal.GeneratedComponent;

public interface a extends GeneratedComponent {
}
