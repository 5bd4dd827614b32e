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
        // Ids 0 to 3 go to the tutorial, message, dhikr target and calibration handlers. Any other
        // id just dismisses the dialog.
        switch (caseId) {
            case 0:
                UtilKt.onTutorialDialogClick$lambda$27$lambda$26$lambda$25(dialog, view);
                return;
            case 1:
                UtilKt.onMessageDialogCloseClick$lambda$32(dialog, view);
                return;
            case 2:
                UtilKt.onZikirTargetCancelClick$lambda$3(dialog, view);
                return;
            case 3:
                UtilKt.onCalibrationOkayClick$lambda$5(dialog, view);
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
