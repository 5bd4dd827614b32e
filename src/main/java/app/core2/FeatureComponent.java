package app.core2;

import app.threading.MainThreadGuard;
import dagger.internal.DoubleCheck;
import di.hilt.ComponentEntryPoint;
import javax.inject.Provider;

/**
 * Hilt's activity-retained component: lives in ComponentViewModel across configuration changes,
 * between the application component and each activity component.
 */
public final class FeatureComponent extends ModuleBase implements ComponentEntryPoint {
    public final ApplicationComponent appComponent;
    public final FeatureComponent retainedImpl = this;
    /** The retained lifecycle guard ComponentViewModel checks when it is cleared. */
    public final Provider graphProvider = DoubleCheck.provider(MainThreadGuard::new);

    public FeatureComponent(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }
}
