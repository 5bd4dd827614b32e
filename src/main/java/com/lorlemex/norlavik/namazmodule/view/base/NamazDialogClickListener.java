/*
 * Passes a dialog button press to a NamazActivity handler chosen by caseId, along with the dialog
 * and the button value.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.DialogInterface;

public final class NamazDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int caseId;
    public final NamazActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int caseId = this.caseId;
        NamazActivity namazActivity = this.activity;
        // Id 0 opens the app settings; any other id runs the settings dialog's dismiss handler.
        // Neither case dismisses the dialog here.
        switch (caseId) {
            case 0:
                NamazActivity.openAppSettings$lambda$18(namazActivity, dialogInterface, i);
                return;
            default:
                NamazActivity.onSettingsDialogDismiss$lambda$8$lambda$6(namazActivity, dialogInterface, i);
                return;
        }
    }

    public NamazDialogClickListener(NamazActivity namazActivity, int caseId) {
        this.caseId = caseId;
        this.activity = namazActivity;
    }
}
