/*
 * Activity base that lazily creates and caches the Hilt activity component manager and supplies
 * Hilt's default view-model factory. It also uses that manager over the activity's lifecycle: it
 * calls the manager's b() after the regular onCreate, and clears the target of the manager's
 * player controller after onDestroy.
 */
package app.core2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import di.hilt.ActivityComponentManager;
import galvanix.NorviLorController;
import he.GeneratedComponentHolder;
import selsano.view.core.MainActivity;
import base.ComponentBinder;
import m.ContextAvailableListener;

public abstract class LifecycleOwnerHolder extends ComponentBinder implements GeneratedComponentHolder {
    /**
     * Declared volatile so that a thread seeing a non-null value also sees a fully built manager,
     * which the unlocked first check relies on.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public LifecycleOwnerHolder() {
        // The cast requires the concrete activity to be a MainActivity; any other subclass throws
        // ClassCastException when constructed.
        addOnContextAvailableListener(new ContextAvailableListener((MainActivity)this, 1));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null)
                    this.cachedComponentManager = new ActivityComponentManager(this);
            }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Goes through componentManager, so the manager is created here if nothing asked for it
        // earlier; when the controller is null, nothing is cleared.
        NorviLorController norviLorController = (componentManager()).playerController;
        if (norviLorController != null)
            norviLorController.target = null;
    }
}
