package sdk;

import com.facebook.FacebookSdk;

/** Whether the Facebook SDK logs app events by itself (its auto-log setting). */
public final class Flags {
    private Flags() {
    }

    public static boolean isEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
