package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.View;

public final class LocationPermissionBottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationPermissionBottomSheet sheet;

    public LocationPermissionBottomSheetClickListener(LocationPermissionBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 asks for permission and 1 opens manual selection. Any other value closes the
        // sheet.
        switch (mode) {
            case 0: {
                LocationPermissionBottomSheet.onAllowPermissionClick(this.sheet, v);
                break;
            }
            case 1: {
                LocationPermissionBottomSheet.onShowSelectionClick(this.sheet, v);
                break;
            }
            default: {
                LocationPermissionBottomSheet.onCloseClick(this.sheet, v);
            }
        }
    }

}
