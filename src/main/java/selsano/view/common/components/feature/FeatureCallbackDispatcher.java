/*
 * One Kotlin one-argument function class whose behavior is set by the int type given at
 * construction; each call switches on that value. Many cases cast the argument and return Unit,
 * acting as empty callbacks for various view-data types. The rest return a value taken from the
 * argument: a ContainerKind name, a string with its first character capitalized, a list id, the
 * ixName of a first ancestor, or the result of one of four functions applied to MediaEvents.
 */
package selsano.view.common.components.feature;

import com.iab.omid.library.dailymotion.adsession.media.MediaEvents;

import app.model2.AncestorUiModel;
import app.model2.ContentUiModel2;
import app.model2.ContentViewUiModel;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;

import app.content.ContainerKind;

/**
 * The type picks the behavior. Cases that return kotlin.Unit.INSTANCE still cast their argument, so an
 * argument of the wrong type throws ClassCastException.
 */
public final class FeatureCallbackDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction with no range check; any value outside 0 to 28 reaches the default
     * case instead of failing.
     */
    public final int type;

    public FeatureCallbackDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.type) {
            case 0: {
                ShortPlayerPageViewData viewData = (ShortPlayerPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ShortPlayerPageViewData viewData2 = (ShortPlayerPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ShortPlayerPageViewData viewData3 = (ShortPlayerPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ShortPlayerPageViewData viewData4 = (ShortPlayerPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                ShortViewData viewData5 = (ShortViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                WatchLaterViewData viewData6 = (WatchLaterViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // Unlike its neighbors, this case returns a String, the name() of the
                // ContainerKind.
                return ((ContainerKind) p).name();
            }
            case 7: {
                DiscoverItemViewData viewData7 = (DiscoverItemViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                DiscoverItemViewData viewData8 = (DiscoverItemViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                DiscoverItemViewData discoverItemViewData = (DiscoverItemViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                // An empty string is returned unchanged, which also keeps charAt(0) from throwing.
                // Otherwise only the first character is replaced and substring(1) keeps the rest
                // as it is.
                String it = (String) p;
                // Capitalize the first character using Turkish casing rules
                return it.length() > 0 ? com.bumptech.glide.e_2.s(it.charAt(0), new Locale("tr")) + it.substring(1) : it;
            }
            case 11: {
                List list = (List) p;
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                HorizontalItemListViewData horizontalItemListViewData = (HorizontalItemListViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                // Cases 13 and 22 and the default all return getId of a
                // HorizontalItemListViewData, so those types behave the same.
                return ((HorizontalItemListViewData) p).getId();
            }
            case 14: {
                ShortExplorePageViewData shortExplorePageViewData = (ShortExplorePageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            // Returns ixName of the ancestor picked by firstOrNull. It returns null when ancestors is
            // null or firstOrNull yields null.
            case 15: {
                ContentUiModel2 item = (ContentUiModel2) p;
                List list2 = item.getAncestors();
                if (list2 != null) {
                    // firstOrNull returns null on an empty list, so an empty ancestor list gives
                    // the same null result as a missing one.
                    AncestorUiModel ancestorUiModel = (AncestorUiModel) CollectionsKt.firstOrNull(list2);
                    if (ancestorUiModel != null) {
                        return ancestorUiModel.getIxName();
                    }
                }
                return null;
            }
            // Same lookup as case 15, under a different type number.
            case 16: {
                ContentUiModel2 target = (ContentUiModel2) p;
                List list3 = target.getAncestors();
                if (list3 != null) {
                    AncestorUiModel ancestorUiModel2 = (AncestorUiModel) CollectionsKt.firstOrNull(list3);
                    if (ancestorUiModel2 != null) {
                        return ancestorUiModel2.getIxName();
                    }
                }
                return null;
            }
            case 17: {
                // The content is unwrapped first; a null content returns null, just as a missing
                // or empty ancestor list does.
                ContentViewUiModel container = (ContentViewUiModel) p;
                ContentUiModel2 contentUiModel2 = container.getContent();
                if (contentUiModel2 != null) {
                    List list4 = contentUiModel2.getAncestors();
                    if (list4 != null) {
                        AncestorUiModel ancestorUiModel3 = (AncestorUiModel) CollectionsKt.firstOrNull(list4);
                        if (ancestorUiModel3 != null) {
                            return ancestorUiModel3.getIxName();
                        }
                    }
                }
                return null;
            }
            case 18: {
                ShortExplorePageViewData shortExplorePageViewData2 = (ShortExplorePageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                ImageWithInfoViewData imageWithInfoViewData = (ImageWithInfoViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                ImageWithInfoViewData imageWithInfoViewData2 = (ImageWithInfoViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                ShortPageViewData viewData9 = (ShortPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                return ((HorizontalItemListViewData) p).getId();
            }
            case 23: {
                ShortPageViewData viewData11 = (ShortPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                ShortPageViewData viewData12 = (ShortPageViewData) p;
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                // Cases 25 to 28 pass the MediaEvents to four different functions of o_2, a, b, c
                // and d, and return whatever each one gives.
                return com.dailymotion.player.android.sdk.ads.omid.o_2.a((MediaEvents) p);
            }
            case 26: {
                return com.dailymotion.player.android.sdk.ads.omid.o_2.b((MediaEvents) p);
            }
            case 27: {
                return com.dailymotion.player.android.sdk.ads.omid.o_2.c((MediaEvents) p);
            }
            case 28: {
                return com.dailymotion.player.android.sdk.ads.omid.o_2.d((MediaEvents) p);
            }
            default: {
                // Covers type 29 and every other unlisted number, including negative ones.
                return ((HorizontalItemListViewData) p).getId();
            }
        }
    }
}
