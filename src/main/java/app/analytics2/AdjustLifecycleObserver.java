/*
 * Relays the lifecycle owner's resume and pause events to Adjust.onResume and Adjust.onPause; the
 * other four callbacks are empty, so only those two transitions reach the SDK.
 */
package app.analytics2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.adjust.sdk.Adjust;

public final class AdjustLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Holds no state, so this one shared instance can be added to any lifecycle.
     */
    public static final AdjustLifecycleObserver INSTANCE = new AdjustLifecycleObserver();

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        Adjust.onPause();
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        Adjust.onResume();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
