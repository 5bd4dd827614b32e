/*
 * Routes clicks on the error sheet by mode. Mode 0 dismisses the sheet and then invokes its button
 * callback, so the callback runs after dismissal has started. Any other mode only dismisses the
 * sheet.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.View;

public final class ErrorBottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final ErrorBottomSheet sheet;

    public ErrorBottomSheetClickListener(ErrorBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                this.sheet.dismiss(); this.sheet.getButtonClick().invoke();
                break;
            }
            default: {
                this.sheet.dismiss();
            }
        }
    }

}
