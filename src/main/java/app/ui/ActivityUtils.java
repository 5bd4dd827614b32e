package app.ui;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.internal.AppEventUtility;

/** The activity's root view as the Facebook SDK finds it (null without an activity or window). */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static View getRootView(Activity activity) {
        return AppEventUtility.getRootView(activity);
    }
}
