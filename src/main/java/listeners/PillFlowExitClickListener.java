/*
 * One listener class serves both buttons of the pill-flow exit dialog. clickType picks the action,
 * and host and dialog are passed on to the dialog's static handler for that action.
 */
package listeners;

import android.view.View;

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog.PillFlowExitConfirmationDialog;

import androidx.appcompat.app.AlertDialog;

public final class PillFlowExitClickListener implements View.OnClickListener {
    public final AlertDialog host;
    public final PillFlowExitConfirmationDialog dialog;
    public final int clickType;

    public PillFlowExitClickListener(AlertDialog host, PillFlowExitConfirmationDialog dialog,
                                     int clickType) {
        this.clickType = clickType;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View it) {
        // Type 0 cancels; any other value confirms, not only 1.
        switch (clickType) {
            case 0:
                PillFlowExitConfirmationDialog.dismissAndCancel(host, dialog, it);
                break;

            default:
                PillFlowExitConfirmationDialog.dismissAndConfirm(host, dialog, it);
                break;
        }
    }
}
