/*
 * Function objects that test the type of a list element: kind 0 matches horizontal item lists and
 * any other kind matches image-with-info items, with one shared instance prebuilt for each.
 */
package app.feed2;

import selsano.view.common.components.feature.HorizontalItemListViewData;
import selsano.view.common.components.feature.ImageWithInfoViewData;

import kotlin.jvm.functions.Function1;

public final class CardTypeFilter implements Function1 {
    public static final CardTypeFilter isCardItem = new CardTypeFilter(0);
    public static final CardTypeFilter isShortsItem = new CardTypeFilter(1);
    public final int kind;

    public CardTypeFilter(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Returns a boxed Boolean; a null element is never an instance, so it gives false.
                return obj instanceof HorizontalItemListViewData;
            default:
                return obj instanceof ImageWithInfoViewData;
        }
    }
}
