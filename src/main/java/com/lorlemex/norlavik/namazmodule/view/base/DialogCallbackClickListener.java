package com.lorlemex.norlavik.namazmodule.view.base;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
/**
 * Click listener for UtilKt dialogs that carries both the callback and the dialog to its handler.
 */
public final class DialogCallbackClickListener implements View.OnClickListener {
    public final int caseId;
    public final Function0 callback;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Dialog dialog = this.dialog;
        Function0 function0 = this.callback;
        // 0 and 5 are the manual-select-location buttons, 1 and 2 the error dialog, and 3 and 4
        // the manual-location buttons. Any other id is the location permission dialog.
        switch (caseId) {
            case 0:
                UtilKt.onManuelSelectLocationPrimaryClick$lambda$4$lambda$3(function0, dialog, view);
                return;
            case 1:
                UtilKt.onErrorDialogPrimaryClick$lambda$8(function0, dialog, view);
                return;
            case 2:
                UtilKt.onErrorDialogSecondaryClick$lambda$10$lambda$9(function0, dialog, view);
                return;
            case 3:
                UtilKt.onManuelLocationPrimaryClick$lambda$18(function0, dialog, view);
                return;
            case 4:
                UtilKt.onManuelLocationSecondaryClick$lambda$20(function0, dialog, view);
                return;
            case 5:
                UtilKt.onManuelSelectLocationSecondaryClick$lambda$6$lambda$5(function0, dialog, view);
                return;
            default:
                UtilKt.onPermissionLocationDialogClick$lambda$14$lambda$13(function0, dialog, view);
                return;
        }
    }

    public DialogCallbackClickListener(Function0 function0, Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.callback = function0;
        this.dialog = dialog;
    }
}
