/*
 * Builds the application's component on demand through the component manager, using
 * ApplicationComponentBuilder with a context module bound to this application, and hands that
 * component out through generatedComponent.
 */
package app.databinding;

import android.app.Application;

import com.jalvorix.ps.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the application component and injects this application into it before the rest of onCreate runs.
 */

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

	public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
		@Override public Object get() {
			return new ApplicationComponentBuilder()
					.applicationContextModule(new ApplicationContextModule(BaseApplication.this))
					.build();
		}
	});

	@Override public final Object generatedComponent() {
		return componentHolder.generatedComponent();
	}

	@Override
	public void onCreate() {
		((ApplicationInjector) componentHolder.generatedComponent()).injectApplication((MyApplication) this);
		// Injection runs first, so injected fields are set before super.onCreate; the cast to
		// MyApplication throws ClassCastException for any other subclass.
		super.onCreate();
	}
}
