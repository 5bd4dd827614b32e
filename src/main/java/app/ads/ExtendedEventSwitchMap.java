/*
 * Turns a TrackingEvent ordinal into a dense case number that OmidSessionTracker switches on, so
 * its cases are keyed by this table and not by the enum's declaration order.
 */
package app.ads;

public abstract class ExtendedEventSwitchMap {
    /**
     * Sized to the enum's constant count so every ordinal indexes safely; slots never assigned
     * stay 0, match no case and fall to a switch's default, as with PENDING, REQUESTED, REPLAY,
     * STOP, SKIP, CLICK_URL and CLICK_THROUGH.
     */
    public static final int[] $SwitchMap$ads$TrackingEvent = new int[TrackingEvent.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time raises
        // NoSuchFieldError and skips only its own slot.
        try {
            // Numbers 1 to 7 are the progress events that OmidSessionTracker records in its
            // tracked list, so keep that range contiguous when adding entries.
            $SwitchMap$ads$TrackingEvent[TrackingEvent.IMPRESSION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.CREATIVE_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.START.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.FIRST_QUARTILE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.MID_POINT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.THIRD_QUARTILE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Numbers 8 and up are dispatched but never recorded, so these events can be forwarded
            // more than once.
            $SwitchMap$ads$TrackingEvent[TrackingEvent.OMSDK_SESSION_FINISHED.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.PAUSE.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.RESUME.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.MUTE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.UNMUTE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.VOLUME_CHANGED.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.FULLSCREEN.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.EXIT_FULLSCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$ads$TrackingEvent[TrackingEvent.CLICK.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
    }
}
