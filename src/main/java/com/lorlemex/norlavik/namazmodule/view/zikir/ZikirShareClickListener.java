/*
 * A click listener for ZikirShareBottomSheet that opens the share settings on code 0 and, for any
 * other code, shares a screenshot image, passing the clicked view to either sheet method.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

public final class ZikirShareClickListener implements View.OnClickListener {
    public final int action;
    public final ZikirShareBottomSheet sheet;

    public ZikirShareClickListener(ZikirShareBottomSheet zikirShareBottomSheet, int i) {
        this.action = i;
        this.sheet = zikirShareBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.sheet.openShareSettings(view);
                return;
            default:
                this.sheet.shareScreenshotImage(view);
                return;
        }
    }
}
