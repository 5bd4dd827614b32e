/*
 * Forwards a cancel of the permission error dialog to PermissionSystemErrorDialog.onDialogCancel,
 * together with the dialog instance given at construction.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.melvatec.pharmacysubapp.ui.view.pharmacy.dialog.PermissionSystemErrorDialog;

public final class PermissionErrorCancelListener implements DialogInterface.OnCancelListener {

    public final PermissionSystemErrorDialog dialog;

    public PermissionErrorCancelListener(PermissionSystemErrorDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PermissionSystemErrorDialog.onDialogCancel(this.dialog, dialogInterface);
    }
}
