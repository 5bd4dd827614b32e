/*
 * A Kotlin one-argument function whose invoke only checks its argument. The kind chosen at
 * construction picks the view-data type to cast to, the cast value is null-checked, and
 * kotlin.Unit is returned with no other effect. Kinds 0 to 28 each have their own case, and any
 * other kind falls through to a ShortPlayerPageViewData check.
 */
package selsano.view.common.components.feature;

import kotlin.jvm.functions.Function1;

/**
 * Each kind casts the argument to the type expected for that slot, then returns kotlin.Unit. A wrong type
 * throws ClassCastException, and a null argument throws NullPointerException from getClass.
 */
public final class ActionHandler implements Function1<Object, kotlin.Unit> {
    /**
     * Fixed at construction. Several kinds share a type: 0 to 2 take FeaturedShowViewData, 3 to 5
     * GuideViewData, 9, 13, 15, 16 and 22 ImageWithInfoViewData, 14 and 19 PopularItemViewData, 21
     * and 23 SeriesInfoViewData, and 25 and 26 ShortExplorePageViewData.
     */
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 28, including negatives, are not rejected and use
     * the closing check after the switch.
     */
    public ActionHandler(int kind) {
        super();
        this.kind = kind;
    }

    public final kotlin.Unit invoke(Object argument) {
        // Every case returns, so control leaves the switch only for kinds that have no case of
        // their own.
        switch (this.kind) {
            case 0: {
                ((FeaturedShowViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((FeaturedShowViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((FeaturedShowViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ((GuideViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                ((GuideViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                ((GuideViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                ((HorizontalItemListViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                ((ShortsContinueWatchingViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                ((ShortsCardViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                ((ImageWithInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                ((WatchLaterViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                ((CharacterViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                ((ApplicationItemViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                ((ImageWithInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                ((PopularItemViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                ((ImageWithInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                ((ImageWithInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                ((NotificationsViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                ((PhotoGalleryItemViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                ((PopularItemViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                ((PrimeTimeViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                ((SeriesInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                ((ImageWithInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                ((SeriesInfoViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            // Kind 24 is the only one that expects a boxed Boolean instead of a view-data object.
            case 24: {
                ((Boolean)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                ((ShortExplorePageViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                ((ShortExplorePageViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                ((ShortViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                ((ShortPageViewData)argument).getClass();
                return kotlin.Unit.INSTANCE;
            }
        }

        ((ShortPlayerPageViewData)argument).getClass();
        // Reached for every kind other than 0 to 28, for example 29 or -1, after the
        // ShortPlayerPageViewData cast above has passed.
        return kotlin.Unit.INSTANCE;
    }
}
