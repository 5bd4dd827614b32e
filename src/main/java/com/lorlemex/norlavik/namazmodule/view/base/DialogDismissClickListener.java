package com.lorlemex.norlavik.namazmodule.view.base;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for UtilKt dialogs that needs only the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int caseId;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Dialog dialog = this.dialog;
        // Ids 0 to 3 are the tutorial, message, dhikr target and calibration buttons, whose
        // handlers dismiss the dialog, as any other id does.
        switch (caseId) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissClickListener(Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }
}
