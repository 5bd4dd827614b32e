/*
 * Closes the hospital list bottom sheet when a view carrying this listener is clicked.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.view.View;

public final class HospitalSheetClickListener implements View.OnClickListener {
    public final HospitalListBottomSheet sheet;

    public final int kind;

    public HospitalSheetClickListener(HospitalListBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        // Both branches dismiss the sheet, so the kind passed in has no effect on the outcome.
        switch (this.kind) {
            case 0:
                this.sheet.dismiss();
                break;
            default:
                this.sheet.dismiss();
                break;
        }
    }
}
