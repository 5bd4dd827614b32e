/*
 * Keeps the app's foreground state and the time it last came to the foreground. While active, it
 * pushes that time to the native bridge of every registered view session. The static block builds
 * the single instance along with the ActivityStateTracker it holds.
 */
package ads.omid;

import adsession.AdSession;
import bridge.NativeBridgeBase;

import java.util.Collections;

import java.util.Date;

public final class OmidAppStateTracker implements AppStateListener {
    public static final OmidAppStateTracker instance;

    public ActivityStateTracker appStateTracker;

    public boolean active;
    public boolean foreground;
    public Date lastUpdate;
    public com.google.firebase.crashlytics.d_2 logger;

    static {
        ActivityStateTracker stateTracker = new ActivityStateTracker();
        OmidAppStateTracker tracker = new OmidAppStateTracker();
        tracker.logger = new com.google.firebase.crashlytics.d_2();
        tracker.appStateTracker = stateTracker;
        instance = tracker;
    }

    /** The same tracker under the name the SDK's start-up reads. */
    public static final OmidAppStateTracker INSTANCE = instance;

    @Override
    public void onForegroundChanged(boolean foreground) {
        // Only a change from background to foreground refreshes the timestamp; repeated foreground
        // reports or going to the background leave it as it is.
        if (!this.foreground && foreground) {
            updateTimestamp();
        }

        this.foreground = foreground;
    }

    public void updateTimestamp() {
        Date now = new Date();

        // The time never moves backwards: a clock reading that is not after lastUpdate changes
        // nothing and notifies no session.
        if (lastUpdate == null || now.after(lastUpdate)) {
            lastUpdate = now;

            if (active) {
                // Record this timestamp within any active Ad-Sessions
                for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions)) {
                    NativeBridgeBase nativeBridge = session.nativeBridge;
                    Date tstamp = lastUpdate;

                    nativeBridge.setLastUpdate(tstamp != null ? (Date) tstamp.clone() : null);
                }
            }
        }
    }
}
