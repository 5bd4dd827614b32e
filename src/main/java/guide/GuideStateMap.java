/*
 * Builds a table that maps each GuideEvent ordinal to a fixed number from 1 to 6, for use by
 * switch statements over those events.
 */
package guide;

// Maps GuideViewModel.GuideEvent constants to switch case indices
public abstract class GuideStateMap {

    public static final int[] $SwitchMap$guide$GuideViewModel$Event;

    static {
        // Sized by the enum's current number of values, so every ordinal has a slot; any slot left
        // unset stays 0 and matches no case.
        int[] ordinals = new int[GuideViewModel.GuideEvent.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // and leaves only its own slot at 0.
        try {
            ordinals[GuideViewModel.GuideEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideViewModel.GuideEvent.TV_GUIDE_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideViewModel.GuideEvent.LATEST_TRAILER_RESPONSE_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideViewModel.GuideEvent.LEAVED_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideViewModel.GuideEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideViewModel.GuideEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$guide$GuideViewModel$Event = ordinals;
    }
}
