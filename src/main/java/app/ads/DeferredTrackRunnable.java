package app.ads;

/**
 * Hands a tracking event to the OM session tracker again after a delay (kind 0: the session was
 * still starting).
 */
public final class DeferredTrackRunnable implements Runnable {
    public final OmidSessionTracker tracker;
    public final TrackingEvent event;
    public final AdTracker adTracker;
    public final int kind;

    public DeferredTrackRunnable(OmidSessionTracker tracker, TrackingEvent event, AdTracker adTracker, int kind) {
        this.tracker = tracker;
        this.event = event;
        this.adTracker = adTracker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        tracker.trackEvent(event, adTracker);
    }
}
