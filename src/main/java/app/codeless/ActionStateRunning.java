package app.codeless;

import android.view.View;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.internal.EventBinding;

/**
 * The Facebook SDK's codeless event logger as CodelessClickListener names it: logs the bound event
 * for a click on hostView under rootView (the SDK keeps logEvent module-internal; Java reaches it).
 */
public final class ActionStateRunning {
    private ActionStateRunning() {
    }

    public static void logEvent(EventBinding binding, View rootView, View hostView) {
        CodelessLoggingEventListener.logEvent$facebook_core_release(binding, rootView, hostView);
    }
}
