/*
 * One listener class serves both buttons of the notification permission dialog. It passes host and
 * dialog to the static handler that clickType selects.
 */
package listeners;

import android.view.View;

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillNotificationPermissionDialog;

import androidx.appcompat.app.AlertDialog;

public final class PillNotificationPermissionClickListener implements View.OnClickListener {
    public final AlertDialog host;
    public final PillNotificationPermissionDialog dialog;
    public final int clickType;

    public PillNotificationPermissionClickListener(AlertDialog host, PillNotificationPermissionDialog dialog, int clickType) {
        this.clickType = clickType;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View it) {
        // Type 0 defers with the later handler; any other value opens settings.
        switch (clickType) {
            case 0:
                PillNotificationPermissionDialog.dismissAndLater(host, dialog, it);
                break;

            default:
                PillNotificationPermissionDialog.dismissAndOpenSettings(host, dialog, it);
                break;
        }
    }
}
