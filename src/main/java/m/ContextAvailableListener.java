/*
 * Runs member injection for MainActivity when its context arrives: the activity's generated
 * component is cast to ActivityInjector and injects the activity.
 */
package m;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.ActivityInjector;
import selsano.view.core.MainActivity;

/**
 * Injects MainActivity once it has a context, before onCreate (Hilt's inject hook).
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int kind;

    public ContextAvailableListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The activity's injected flag is raised before injecting, so a repeated callback skips
        // the work.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ActivityInjector) this.activity.generatedComponent()).injectMainActivity(this.activity);
        }
    }
}
