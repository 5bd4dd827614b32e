/*
 * Builds a table, once at class load, that maps each ExploreEvent ordinal to a fixed case number
 * from 1 to 5 in declaration order, so a switch over the event can index by ordinal() and match
 * stable numbers. Each store sits in its own try, so a constant absent at runtime throws
 * NoSuchFieldError only for that store and leaves its slot at 0.
 */
package selsano.view.features.dshortexplore.presentation;

public abstract class ExplorePresentationSwitchMap
{
    public static final int[] $SwitchMap$selsano$view$features$dshortexplore$presentation$ExploreViewModel$ExploreEvent;

    static {
        // Sized from values(), so any slot that is not written stays 0 and matches no case.
        int[] mapping = new int[ExploreViewModel.ExploreEvent.values().length];
        try {
            mapping[ExploreViewModel.ExploreEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExploreViewModel.ExploreEvent.GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExploreViewModel.ExploreEvent.GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExploreViewModel.ExploreEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExploreViewModel.ExploreEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$dshortexplore$presentation$ExploreViewModel$ExploreEvent = mapping;
    }
}
