/*
 * Shows a confirmation dialog for leaving the pill flow, built as a Material alert dialog around
 * an inflated layout with the app's dialog background. The confirm action is required at
 * construction. The cancel action is optional and set through a chainable setter; it takes effect
 * as long as it is set before the cancel text is tapped. Each button first dismisses the dialog
 * and then runs its action.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melvatec.pharmacysubapp.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PillFlowExitConfirmationDialog {
    private final Context context;
    private final Function0<Unit> onConfirmClick;
    /**
     * Null until setOnCancelListener is called; while null, handleCancel only dismisses the
     * dialog.
     */
    private Function0<Unit> onCancelClick;

    public PillFlowExitConfirmationDialog(Context context, Function0<Unit> onConfirmClick) {
        this.context = context;
        this.onConfirmClick = onConfirmClick;
    }

    public final PillFlowExitConfirmationDialog setOnCancelListener(Function0<Unit> listener) {
        this.onCancelClick = listener;
        return this;
    }

    public final void show() {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_pill_exit_confirmation, null, false);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.context, 0);
        dialogBuilder.setBackground(this.context.getDrawable(R.drawable.dialog_background));
        MaterialAlertDialogBuilder builder = dialogBuilder.setView(dialogView);
        // Cancelable, so a back press or outside tap closes the dialog without running either
        // action, since no dismiss listener is registered here.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // The lambdas capture the created dialog so each handler can dismiss it before calling
        // back to the owner.
        dialogView.findViewById(R.id.confirmButton).setOnClickListener(v -> handleConfirm(dialog, this, v));
        dialogView.findViewById(R.id.cancelText).setOnClickListener(v -> handleCancel(dialog, this, v));
        dialog.show();
    }

    private static final void handleConfirm(AlertDialog alertDialog, PillFlowExitConfirmationDialog owner, View it) {
        alertDialog.dismiss();
        owner.onConfirmClick.invoke();
    }

    private static final void handleCancel(AlertDialog alertDialog, PillFlowExitConfirmationDialog owner, View it) {
        alertDialog.dismiss();
        Function0<Unit> onCancel = owner.onCancelClick;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    /** The buttons' click handlers under the names listeners.PillFlowExitClickListener calls. */
    public static void dismissAndConfirm(AlertDialog alertDialog, PillFlowExitConfirmationDialog owner, View it) {
        handleConfirm(alertDialog, owner, it);
    }

    public static void dismissAndCancel(AlertDialog alertDialog, PillFlowExitConfirmationDialog owner, View it) {
        handleCancel(alertDialog, owner, it);
    }
}
