/*
 * Declares an abstract type that joins the app's activity component with Hilt's activity,
 * view-model-factory and fragment-builder entry points; it adds no members.
 */
package app.databinding;

import app.activity.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
		dagger.hilt.android.components.ActivityComponent {
}
