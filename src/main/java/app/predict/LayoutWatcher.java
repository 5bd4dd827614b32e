package app.predict;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

import app.crash.CrashReporter;
import app.ui.ActivityUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches one activity's view tree for the Facebook SDK's suggested events (the SDK's ViewObserver,
 * whose tree walk is private): after each layout, every clickable view with a short, non-sensitive
 * text gets the SDK's prediction click listener. MiscUtils attaches and detaches it.
 */
public final class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final HashMap watchers = new HashMap();
    private static final int MAX_TEXT_LENGTH = 300;

    public final WeakReference activityRef;
    public final AtomicBoolean attached = new AtomicBoolean(false);
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    public LayoutWatcher(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    /** One watcher per activity, keyed by the activity's hashCode. */
    public static HashMap getWatchers() {
        return watchers;
    }

    @Override
    public void onGlobalLayout() {
        onAttached();
    }

    /** Walks the tree now (on the main thread) or posts the walk there. */
    public void onAttached() {
        if (CrashReporter.ignored.contains(this)) {
            return;
        }
        try {
            Runnable walk = () -> {
                try {
                    Activity activity = (Activity) activityRef.get();
                    View rootView = ActivityUtils.getRootView(activity);
                    if (rootView == null || activity == null) {
                        return;
                    }
                    for (View view : SuggestedEventViewHierarchy.getAllClickableViews(rootView)) {
                        if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                            continue;
                        }
                        String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
                        if (text.length() > 0 && text.length() <= MAX_TEXT_LENGTH) {
                            ViewOnClickListener.Companion.attachListener$facebook_core_release(view, rootView, activity.getLocalClassName());
                        }
                    }
                } catch (Exception ignored) {
                    // a failed walk leaves the views as they are
                }
            };
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                walk.run();
            } else {
                uiThreadHandler.post(walk);
            }
        } catch (Throwable e) {
            CrashReporter.report(this, e);
        }
    }
}
