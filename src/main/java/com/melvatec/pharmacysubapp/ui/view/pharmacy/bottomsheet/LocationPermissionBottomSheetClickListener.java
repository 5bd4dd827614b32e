/*
 * Routes clicks on the location permission sheet by mode. Mode 0 runs the allow-permission
 * callback, mode 1 runs the callback that shows the selection sheet, and any other mode dismisses
 * the sheet. Modes 0 and 1 do not dismiss the sheet here.
 */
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
        switch (mode) {
            case 0: {
                this.sheet.getAllowPermissionButtonClick().invoke();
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
