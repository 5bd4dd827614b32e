package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.DialogInterface;

/**
 * Stateless. Every dismissal goes to the calibration dismiss handler.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UtilKt.onCalibrationDialogDismissed$lambda$22(dialogInterface);
    }
}
