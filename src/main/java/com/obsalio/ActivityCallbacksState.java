package com.obsalio;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * What NMActivityLifecycleCallbacks keeps between events: the started-activity count, the rotation
 * flag, the last page name, the input-action layout listener with the windows it watches, and the
 * activities and popups waiting to be shown.
 */
public final class ActivityCallbacksState {
    public static volatile boolean appInForeground;

    public int startedActivities;
    public boolean changingConfigurations;
    public boolean inputActionReset;
    public String currentPageName;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public final Set<Integer> windowKeys = new CopyOnWriteArraySet<>();
    public final List<Activity> pendingActivities = new CopyOnWriteArrayList<>();
    public final List<Object> pendingPopups = new CopyOnWriteArrayList<>();

    /** The window of the activity with this key is watched for input actions. */
    public static void registerLayoutKey(Window window, int key, Set<Integer> keys) {
        keys.add(key);
    }

    /** The activity's window is no longer watched and it no longer waits for anything. */
    public void onActivityClosed(Activity activity) {
        windowKeys.remove(activity.hashCode());
        pendingActivities.remove(activity);
    }
}
