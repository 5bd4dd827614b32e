/*
 * Routes one Function1 to one of four static LocationBottomSheet handlers, chosen by the selector
 * fixed at construction, and returns that handler's result.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import com.lorlemex.norlavik.namazmodule.model.LocationModel;
import com.lorlemex.norlavik.namazmodule.networkModule.Resource;

import kotlin.jvm.functions.Function1;
public final class LocationBottomSheetCallback implements Function1 {
    public final int selector;
    public final LocationBottomSheet sheet;

    public LocationBottomSheetCallback(LocationBottomSheet locationBottomSheet, int i) {
        this.selector = i;
        this.sheet = locationBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 expect a LocationModel; 2 and every other value expect a Resource. An
        // argument of another type fails the cast with ClassCastException.
        switch (this.selector) {
            case 0:
                return LocationBottomSheet.onLocationClicked((LocationModel) obj, this.sheet);
            case 1:
                return LocationBottomSheet.onLocationSelected((LocationModel) obj, this.sheet);
            case 2:
                return LocationBottomSheet.onResourceLoaded(this.sheet, (Resource) obj);
            default:
                return LocationBottomSheet.onResourceChanged(this.sheet, (Resource) obj);
        }
    }
}
