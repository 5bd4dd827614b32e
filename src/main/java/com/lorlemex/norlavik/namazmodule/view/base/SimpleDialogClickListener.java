package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.DialogInterface;

import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity;
import com.lorlemex.norlavik.namazmodule.view.mosques.NearestMosquesFragment;

/**
 * Listener with no target. Kinds 0 to 2 delegate to static handlers, and any other kind only
 * dismisses the dialog.
 */
public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int kind;


    public SimpleDialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                UtilKt.onSettingsDialogCancelClick(dialogInterface, i);
                return;
            case 1:
                WelcomeActivity.onDialogCancel(dialogInterface, i);
                return;
            case 2:
                NearestMosquesFragment.dismissDialog(dialogInterface, i);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
