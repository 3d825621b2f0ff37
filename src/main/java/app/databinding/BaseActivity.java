package app.databinding;

import app.activity.ActivityComponent;

import l.a.a.c.b.a;

/**
 * Implements the activity component contract together with the listed interfaces.
 */
public abstract class BaseActivity implements ActivityComponent, a, l.a.a.c.c.e.a, l.a.b.a,
		dagger.hilt.android.components.ActivityComponent {
}
