/*
 * A single click listener type serves both buttons of the permission error dialog: the which value
 * fixed at construction picks the handler, and the framework's button argument is passed on.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.melvatec.pharmacysubapp.ui.view.pharmacy.dialog.PermissionSystemErrorDialog;

public final class PermissionErrorClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final PermissionSystemErrorDialog dialog;

    public PermissionErrorClickListener(PermissionSystemErrorDialog dialog, int which) {
        super();
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 goes to the settings handler, and any other value, not just 1, goes to the cancel
        // handler.
        switch (this.which) {
            case 0:
                PermissionSystemErrorDialog.onSettingsButtonClick(this.dialog, dialogInterface, i);
                break;
            default:
                PermissionSystemErrorDialog.onCancelButtonClick(this.dialog, dialogInterface, i);
        }
    }
}
