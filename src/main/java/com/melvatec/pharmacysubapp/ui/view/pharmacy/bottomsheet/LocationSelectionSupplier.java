/*
 * Supplies a no-argument callback for the location selection sheet, chosen by mode. Mode 0 selects
 * the current location, 1 handles a denied permission and 2 handles a permanent denial. Any other
 * mode opens the app settings through the sheet's permission manager. Each branch returns Unit, as
 * Kotlin expects from a function that returns nothing.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

public final class LocationSelectionSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocationSelectionBottomSheetV2 sheet;

    public LocationSelectionSupplier(LocationSelectionBottomSheetV2 sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                this.sheet.selectCurrentLocation(); return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.sheet.onLocationDenied(); return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.sheet.onPermanentlyDenied(); return kotlin.Unit.INSTANCE;
            }
            default: {
                this.sheet.getPermissionManager().redirectToAppSettings(); return kotlin.Unit.INSTANCE;
            }
        }
    }

}
