/*
 * Builds a table, once at class load, that maps each ShortsEvent ordinal to a fixed case number,
 * so a switch over the event can index by ordinal() and match stable numbers. The numbers do not
 * follow declaration order. LEAVED_PAGE, declared last with ordinal 5, gets case 3, and
 * USER_ADD_CONTENT_RESPONSE_RECEIVED, ordinal 2, gets case 4.
 */
package selsano.view.features.galvanix.presentation;

public abstract class ShortsPresentationSwitchMap
{
    public static final int[] $SwitchMap$selsano$view$features$galvanix$presentation$ShortsViewModel$ShortsEvent;

    static {
        // Any slot that is not written stays 0 and matches no case, for example the slot of a
        // constant absent at runtime whose store threw the swallowed NoSuchFieldError.
        int[] mapping = new int[ShortsViewModel.ShortsEvent.values().length];
        try {
            mapping[ShortsViewModel.ShortsEvent.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShortsViewModel.ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShortsViewModel.ShortsEvent.LEAVED_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShortsViewModel.ShortsEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShortsViewModel.ShortsEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShortsViewModel.ShortsEvent.CONTENT_DETAIL_RECEIVED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$features$galvanix$presentation$ShortsViewModel$ShortsEvent = mapping;
    }
}
