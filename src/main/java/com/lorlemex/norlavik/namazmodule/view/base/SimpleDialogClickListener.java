package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.DialogInterface;

/**
 * Listener with no target. Kinds 0 to 2 are the reject buttons of the settings dialogs (UtilKt,
 * WelcomeActivity, NearestMosquesFragment), which dismiss the dialog as any other kind does.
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
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
