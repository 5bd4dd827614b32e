/*
 * Follows whether the app is in the foreground from activity lifecycle callbacks and reports each
 * change first to the overridable onForegroundChanged hook, then to the optional listener. A start
 * marks the app foregrounded, while a stop works the state out again from the process importance
 * or from hasFocusedView, which subclasses can override. Reports go out only when the state
 * actually changes and hasListener is true.
 */
package ads.omid;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Updated on every change even while hasListener is false, so turning reporting on later does
     * not replay an earlier transition.
     */
    public boolean isForeground;
    public boolean hasListener;
    public AppStateListener listener;

    public void onForegroundChanged(boolean foreground) { }

    public boolean hasFocusedView() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!isForeground) {
            isForeground = true;
            if (hasListener) {
                onForegroundChanged(true);
                final AppStateListener appStateListener = listener;

                if (appStateListener != null) {
                    appStateListener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) { }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);

        // Example: with the process at IMPORTANCE_FOREGROUND the result is true whatever
        // hasFocusedView returns; otherwise a focused view alone keeps it true.
        boolean isFg = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || hasFocusedView();

        if (isForeground != isFg) {
            isForeground = isFg;

            if (hasListener) {
                onForegroundChanged(isFg);
                final AppStateListener appStateListener = listener;

                if (appStateListener != null) {
                    appStateListener.onForegroundChanged(isFg);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityDestroyed(Activity activity) { }

}
