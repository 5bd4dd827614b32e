/*
 * Dagger provider that returns the activity held by an AppComponentImpl. That component wraps it
 * in DoubleCheck, so the activity is read only on the first get().
 */
package app.core2;

import dagger.internal.Provider;
public final class ComponentProvider implements Provider {
    public final AppComponentImpl appComponent;
    public ComponentProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return appComponent.savedStateModule;
    }
}
