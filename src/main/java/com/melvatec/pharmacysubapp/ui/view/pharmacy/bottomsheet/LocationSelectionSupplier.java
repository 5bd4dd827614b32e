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
        // Mode 0 uses the current location, and 1 and 2 handle denied and permanently denied
        // permission. Any other value opens the app settings.
        switch (mode) {
            case 0: {
                return LocationSelectionBottomSheetV2.selectCurrentLocation(this.sheet);
            }
            case 1: {
                return LocationSelectionBottomSheetV2.onLocationDenied(this.sheet);
            }
            case 2: {
                return LocationSelectionBottomSheetV2.onPermanentlyDenied(this.sheet);
            }
            default: {
                return LocationSelectionBottomSheetV2.openAppSettings(this.sheet);
            }
        }
    }

}
