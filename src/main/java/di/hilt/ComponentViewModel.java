/*
 * A ViewModel that, when cleared, looks up ComponentEntryPoint on its component, takes the
 * graphProvider value as a MainThreadGuard and calls checkIdle on it.
 */
package di.hilt;

import androidx.lifecycle.ViewModel;

import app.core2.FeatureComponent;
import app.threading.MainThreadGuard;
import dagger.hilt.EntryPoints;
import galvanix.NorviLorController;

public final class ComponentViewModel extends ViewModel {
    public final FeatureComponent componentProvider;
    public final NorviLorController lifecycleHelper;

    public ComponentViewModel(FeatureComponent componentProvider, NorviLorController lifecycleHelper) {
        this.componentProvider = componentProvider;
        this.lifecycleHelper = lifecycleHelper;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The cast fails with ClassCastException if graphProvider yields anything other than a
        // MainThreadGuard.
        MainThreadGuard graphProvider = (MainThreadGuard) ((FeatureComponent) EntryPoints.get(componentProvider, ComponentEntryPoint.class)).graphProvider.get();
        graphProvider.checkIdle();
    }
}
