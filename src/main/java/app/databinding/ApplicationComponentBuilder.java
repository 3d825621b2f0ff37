/*
 * Stores an ApplicationContextModule through a chained setter, and build() passes that module and
 * the builder itself to the ApplicationComponent constructor; build() passes whatever is stored,
 * including null if the setter was never called.
 */
package app.databinding;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component from the application's context module.
 */
public final class ApplicationComponentBuilder {

    public ApplicationContextModule applicationContextModule;

    public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        return this;
    }

    public ApplicationComponent build() {
        return new ApplicationComponent(applicationContextModule, this);
    }
}
