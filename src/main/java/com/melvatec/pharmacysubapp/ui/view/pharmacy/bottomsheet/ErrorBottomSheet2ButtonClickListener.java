/*
 * Routes clicks on the two-button error sheet by mode. Mode 0 dismisses the sheet and then runs
 * the close-app callback. Mode 1 only dismisses it. Any other mode dismisses it and then runs the
 * main button callback. In every mode the sheet is dismissed before any callback runs.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.view.View;

public final class ErrorBottomSheet2ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ErrorBottomSheet2Button button;

    public ErrorBottomSheet2ButtonClickListener(ErrorBottomSheet2Button button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                this.button.dismiss(); this.button.getCloseAppClick().invoke();
                break;
            }
            case 1: {
                this.button.dismiss();
                break;
            }
            default: {
                this.button.dismiss(); this.button.getButtonClick().invoke();
            }
        }
    }

}
