/*
 * Closes the pharmacy list sheet when a view is clicked. Mode 0 and every other mode both call
 * dismiss, so the mode does not change the result.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.View;

public final class PharmacyListClickListener implements View.OnClickListener {
    public final int mode;
    public final PharmacyListBottomSheet sheet;

    public PharmacyListClickListener(PharmacyListBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                this.sheet.dismiss();
                return;
            }
            default: {
                this.sheet.dismiss();
            }
        }
    }

}
