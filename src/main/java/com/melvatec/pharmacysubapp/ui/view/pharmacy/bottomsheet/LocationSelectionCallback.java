/*
 * Passes one argument to one of four handlers of the location selection sheet, chosen by mode.
 * Modes 0 and 1 pass a DistrictEntity to the district-click and saved-district handlers. Mode 2
 * passes a Location to the last-location handler. Any other mode passes a Resource to the district
 * resource renderer. The handler's return value becomes the function's result.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.location.Location;

import com.melvatec.pharmacysubapp.data.local.DistrictEntity;
import com.melvatec.pharmacysubapp.utils.constants.Resource;


/**
 * One kotlin.jvm.functions.Function1 for four callbacks of the sheet. The argument's type depends on the mode, and
 * passing the wrong type throws ClassCastException.
 */
public final class LocationSelectionCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final LocationSelectionBottomSheetV2 sheet;

    public LocationSelectionCallback(LocationSelectionBottomSheetV2 sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0: {
                return LocationSelectionBottomSheetV2.onDistrictClicked(this.sheet, (DistrictEntity) it);
            }
            case 1: {
                return LocationSelectionBottomSheetV2.selectSavedDistrict(this.sheet, (DistrictEntity) it);
            }
            case 2: {
                return LocationSelectionBottomSheetV2.onLastLocationReceived(this.sheet, (Location) it);
            }
            default: {
                // Every mode above 2 lands here, so an unknown mode casts its argument to
                // Resource.
                return LocationSelectionBottomSheetV2.renderDistrictResource(this.sheet, (Resource) it);
            }
        }
    }

}
