/*
 * A click listener for ZikirShareSettingsBottomSheet that closes, cancels, or saves and shares,
 * picked by the action code; the clicked view is not passed on.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

public final class ZikirShareSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final ZikirShareSettingsBottomSheet sheet;

    public ZikirShareSettingsClickListener(ZikirShareSettingsBottomSheet zikirShareSettingsBottomSheet, int i) {
        this.action = i;
        this.sheet = zikirShareSettingsBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 close and cancel; any other code saves and shares.
        switch (this.action) {
            case 0:
                this.sheet.closeSheet();
                return;
            case 1:
                this.sheet.cancelSheet();
                return;
            default:
                this.sheet.saveAndShare();
                return;
        }
    }
}
