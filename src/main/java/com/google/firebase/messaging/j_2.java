/*
 * Only the pause callback does work, flushing every value in the tracker's shared cache under its
 * lock; the six other callbacks are empty.
 */
package com.google.firebase.messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import welmerix.tracking.PlaybackTracker;
import welmerix.tracking.SpringStreamsTracker;

/** The stream tracker's activity callbacks: when an activity pauses, the open playback sessions are flushed. */
public final class j_2 implements Application.ActivityLifecycleCallbacks {
    public final SpringStreamsTracker tracker;

    public j_2(SpringStreamsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Other code that locks the same cache object is kept out until every flush has run.
        synchronized (tracker.cache) {
            // The array copy lets a flush change the cache without breaking the loop; a value that
            // is not a PlaybackTracker throws ClassCastException.
            for (Object session : tracker.cache.values().toArray()) {
                ((PlaybackTracker) session).flushEvents();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
