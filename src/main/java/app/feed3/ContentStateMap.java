/*
 * Maps each FeedState ordinal to a case number for switches, filled once at class load; a constant
 * missing at run time leaves its slot at 0.
 */
package app.feed3;

@SuppressWarnings("junit:S5786")
public abstract class ContentStateMap {
    public static final int[] $SwitchMap$app$feed3$FeedViewModel$FeedState;

    static {
        int[] feedStates = new int[FeedViewModel.FeedState.values().length];
        try {
            feedStates[FeedViewModel.FeedState.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            feedStates[FeedViewModel.FeedState.ALL_CONTENTS_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow this list, not the enum order: LEAVED_PAGE, declared fourth with
            // ordinal 3, gets 3, while DATA_SOURCE_CONTENT_DETAIL_RECEIVED, with ordinal 2, gets
            // 4.
            feedStates[FeedViewModel.FeedState.LEAVED_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            feedStates[FeedViewModel.FeedState.DATA_SOURCE_CONTENT_DETAIL_RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feed3$FeedViewModel$FeedState = feedStates;
    }
}
