/*
 * Click listener for the message-share sheet: kind 0 dismisses the sheet, and any other kind, not
 * just 1, calls onShareClicked. The int passed at construction picks the branch, so one class
 * serves both buttons.
 */
package com.lorlemex.norlavik.namazmodule.view.message;

import android.view.View;

public final class MessageShareClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageShareBottomSheet sheet;

    public MessageShareClickListener(MessageShareBottomSheet messageShareBottomSheet, int i6) {
        this.kind = i6;
        this.sheet = messageShareBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.sheet.dismiss();
                return;
            default:
                this.sheet.onShareClicked();
                return;
        }
    }
}
