package app.databinding;

/**
 * Implements the service-level injection interfaces.
 */
public abstract class BaseService implements l.a.a.c.b.d.b, l.a.b.a, dagger.hilt.android.components.ViewModelComponent {
}
