/*
 * Maps a TrackingEvent ordinal to a dense case number from 1 to 7, covering IMPRESSION through
 * COMPLETED with the same numbering as the first seven entries of ExtendedEventSwitchMap. Every
 * other ordinal holds 0 and matches no case, and each assignment is guarded so a constant missing
 * at run time skips only its own slot.
 */
package app.ads;

public abstract class VastEventSwitchMap {
    public static final int[] $SwitchMap$ads$TrackingEvent = new int[TrackingEvent.values().length];

    static {
        try {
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
    }
}
