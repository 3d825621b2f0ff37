/*
 * Declares an abstract component type combining application injection, RepositoryProvider and the
 * retained-component builder entry point; no members.
 */
package app.databinding;

import app.provider.RepositoryProvider;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModel implements ApplicationInjector, RepositoryProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
