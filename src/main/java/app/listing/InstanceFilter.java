/*
 * Predicate over list items that answers whether an object is of one view-data class: type 0 tests
 * HorizontalItemListViewData and any other type tests ImageWithInfoViewData. The two shared
 * instances cover both types.
 */
package app.listing;

import kotlin.jvm.functions.Function1;

import selsano.view.common.components.feature.HorizontalItemListViewData;
import selsano.view.common.components.feature.ImageWithInfoViewData;

public final class InstanceFilter implements Function1 {
    public static final InstanceFilter nativeAdFilter = new InstanceFilter(0);

    public static final InstanceFilter bannerAdFilter = new InstanceFilter(1);

    public final int type;

    public InstanceFilter(int i10) {
        this.type = i10;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // instanceof makes a null argument yield false rather than throw.
                return Boolean.valueOf(obj instanceof HorizontalItemListViewData);
            default:
                return Boolean.valueOf(obj instanceof ImageWithInfoViewData);
        }
    }
}
