// Obfuscated name of dagger.hilt.android.components.ActivityRetainedComponent: the component marker.
package l.a.a.b;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface a extends ActivityRetainedComponent {
}
