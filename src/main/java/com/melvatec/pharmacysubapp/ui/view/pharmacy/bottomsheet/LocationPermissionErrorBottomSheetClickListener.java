/*
 * Routes clicks on the location permission error sheet by mode. Mode 0 runs the go-to-settings
 * callback, mode 1 runs the callback that shows the selection sheet, and any other mode dismisses
 * the sheet. Only that last branch closes the sheet from here.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.View;

public final class LocationPermissionErrorBottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationPermissionErrorBottomSheet sheet;

    public LocationPermissionErrorBottomSheetClickListener(LocationPermissionErrorBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                this.sheet.getGoToSettingsButtonClick().invoke();
                break;
            }
            case 1: {
                this.sheet.getShowSelectionBottomSheetButtonClick().invoke();
                break;
            }
            default: {
                this.sheet.dismiss();
            }
        }
    }

}
