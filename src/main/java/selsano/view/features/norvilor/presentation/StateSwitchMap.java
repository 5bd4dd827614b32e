/*
 * Builds a lookup table that turns a ViewEvent ordinal into a fixed case number, so a switch over
 * the event does not depend on declaration order.
 */
package selsano.view.features.norvilor.presentation;

// Maps each view event to its case index in a switch
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$selsano$view$features$norvilor$presentation$NorviLorViewModel$ViewEvent;

    static {
        // Sized by the enum's constant count at load time; INITIAL maps to 1 through
        // USER_REMOVE_CONTENT_RESPONSE_RECEIVED at 4, and unlisted ordinals stay 0.
        int[] ordinals = new int[NorviLorViewModel.ViewEvent.values().length];
        // If a constant no longer exists when this loads, the error is swallowed and its slot
        // stays 0.
        try {
            ordinals[NorviLorViewModel.ViewEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NorviLorViewModel.ViewEvent.GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NorviLorViewModel.ViewEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NorviLorViewModel.ViewEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$norvilor$presentation$NorviLorViewModel$ViewEvent = ordinals;
    }
}
