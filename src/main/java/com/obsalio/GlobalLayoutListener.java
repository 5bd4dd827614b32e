/*
 * Runs on every layout pass of the root view and does nothing while the activity's key is still in
 * the shared state's windowKeys; once the key is gone, the listener removes itself.
 */
package com.obsalio;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.view.Window;

/** Watches an activity's layout for input actions while its window key is registered. */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ActivityCallbacksState state;
    private final Window window;
    private final Activity activity;

    public GlobalLayoutListener(ActivityCallbacksState state, Window window, Activity activity) {
        this.state = state;
        this.window = window;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The key is activity.hashCode(), the same key onActivityClosed removes.
        if (!state.windowKeys.contains(activity.hashCode())) {
            window.getDecorView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
