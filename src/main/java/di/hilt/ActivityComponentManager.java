/*
 * Builds the activity component lazily and caches it, once per manager. The first call reads the
 * application's component from the Application. It then gets a ComponentViewModel through the
 * activity's ViewModelProvider and combines the two with the activity. b() is separate: it creates
 * the controller if needed and binds it to the activity.
 */
package di.hilt;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core2.AppComponentImpl;
import app.core2.ApplicationComponent;
import app.core2.FeatureComponent;
import component.ComponentManagerInterface;
import galvanix.NorviLorController;
import he.GeneratedComponentHolder;

/**
 * Hilt's ActivityComponentManager: builds the activity component once, under the retained
 * component kept in ComponentViewModel, under the application's component.
 */
public final class ActivityComponentManager implements ComponentManagerInterface {
    public final Activity activity;
    /** The saved-state holder role: bound to the activity by b(), cleared on destroy. */
    public NorviLorController playerController;
    private volatile Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock once the component is set. The second
        // null check under the lock stops two threads from each building one.
        if (this.component == null) {
            synchronized (this) {
                if (this.component == null) {
                    // The Application must implement GeneratedComponentHolder and hand out an
                    // ApplicationComponent, or these casts throw ClassCastException.
                    ApplicationComponent application = (ApplicationComponent) ((GeneratedComponentHolder) this.activity.getApplication()).generatedComponent();
                    ComponentActivity owner = (ComponentActivity) this.activity;
                    // The factory runs only when the activity's ViewModelStore has no
                    // ComponentViewModel yet. Otherwise the stored instance comes back, so its
                    // componentProvider outlives a recreated activity.
                    ComponentViewModel retained = new ViewModelProvider(owner, new ViewModelProvider.Factory() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                            return (T) new ComponentViewModel(new FeatureComponent(application), new NorviLorController());
                        }
                    }).get(ComponentViewModel.class);
                    this.component = new AppComponentImpl(application, retained.componentProvider, null, this.activity);
                }
            }
        }
        return this.component;
    }

    /** Binds the saved-state holder to the activity (Hilt's getSavedStateHandleHolder). */
    public final NorviLorController b() {
        if (this.playerController == null) {
            this.playerController = new NorviLorController();
        }
        // Reassigned on every call, so a controller created earlier still points at this manager's
        // activity.
        this.playerController.target = this.activity;
        return this.playerController;
    }
}
