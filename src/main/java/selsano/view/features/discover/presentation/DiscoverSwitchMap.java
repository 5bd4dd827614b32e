/*
 * Gives each DiscoverViewModel.DiscoverEvent constant a case number by ordinal: INITIAL is 1,
 * USER_ADD_CONTENT_RESPONSE_RECEIVED is 2 and USER_REMOVE_CONTENT_RESPONSE_RECEIVED is 3, with
 * other slots left 0.
 */
package selsano.view.features.discover.presentation;

public abstract class DiscoverSwitchMap {
    public static final int[] $SwitchMap$selsano$view$features$discover$presentation$DiscoverViewModel$DiscoverEvent;

    static {
        // The array is sized from values() so every constant has a slot, and each assignment sits
        // in its own try so that one missing constant does not stop the rest.
        int[] ordinals = new int[DiscoverViewModel.DiscoverEvent.values().length];
        try {
            ordinals[DiscoverViewModel.DiscoverEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DiscoverViewModel.DiscoverEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DiscoverViewModel.DiscoverEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$discover$presentation$DiscoverViewModel$DiscoverEvent = ordinals;
    }
}
