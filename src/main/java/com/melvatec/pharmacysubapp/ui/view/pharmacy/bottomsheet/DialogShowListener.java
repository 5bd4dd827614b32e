/*
 * Runs when a bottom sheet dialog is shown, with the behavior chosen by mode. Mode 0 defers to
 * LocationSelectionBottomSheetV2.expandBottomSheet. Any other mode finds the dialog's
 * design_bottom_sheet container, makes its background transparent and forces the sheet fully
 * expanded.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import selsano.view.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;

    public DialogShowListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                LocationSelectionBottomSheetV2.expandBottomSheet(dialog);
                break;
            }
            default: {
                dialog.getClass();
                // The cast requires a BottomSheetDialog, and the container must be found, or
                // getClass throws NullPointerException.
                View sheetView = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                sheetView.getClass();
                View bottomSheet = (FrameLayout) sheetView;
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

}
