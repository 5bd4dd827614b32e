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
        // the manual-location buttons. Any other id is the location permission dialog. Each
        // button runs its action first and then closes the dialog.
        switch (caseId) {
            case 0:
                function0.invoke();
                dialog.dismiss();
                return;
            case 1:
                function0.invoke();
                dialog.dismiss();
                return;
            case 2:
                function0.invoke();
                dialog.dismiss();
                return;
            case 3:
                function0.invoke();
                dialog.dismiss();
                return;
            case 4:
                function0.invoke();
                dialog.dismiss();
                return;
            case 5:
                function0.invoke();
                dialog.dismiss();
                return;
            default:
                function0.invoke();
                dialog.dismiss();
                return;
        }
    }

    public DialogCallbackClickListener(Function0 function0, Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.callback = function0;
        this.dialog = dialog;
    }
}
