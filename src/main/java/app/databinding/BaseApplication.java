package app.databinding;

import android.app.Application;

import com.jalvorix.ps.MyApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import l.a.b.b;

/**
 * Holds the application component and injects this application into it before the rest of onCreate runs.
 */

public abstract class BaseApplication extends Application implements b {

	public final l.a.a.c.c.c_2 componentHolder = new l.a.a.c.c.c_2(new l.a.a.c.c.d() {
		@Override public Object get() {
			return new ApplicationComponentBuilder()
					.applicationContextModule(new ApplicationContextModule(BaseApplication.this))
					.build();
		}
	});

	@Override public final Object e() {
		return componentHolder.e();
	}

	/**
	 * The cast expects the component to implement ApplicationInjector and this object to be a
	 * MyApplication; otherwise onCreate throws ClassCastException.
	 */
	@Override
	public void onCreate() {
		((ApplicationInjector) componentHolder.e()).injectApplication((MyApplication) this);
		// Runs after injection, so any code reached from super.onCreate already sees injected
		// fields.
		super.onCreate();
	}
}
