/*
 * Shows a notification-permission prompt as a Material alert dialog around an inflated layout and
 * reports the user's choice through callbacks. The open-notifications action is required at
 * construction, while the later and dismiss actions are optional and set by chainable setters.
 * Both buttons dismiss the dialog before running their action. Because dismissing also fires the
 * dialog's dismiss listener, the dismiss callback runs on every close, whether by button, back
 * press or outside tap, so a button tap leads to both its own action and the dismiss callback.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.melvatec.pharmacysubapp.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PillNotificationPermissionDialog {
    private final Context context;
    private final Function0<Unit> onOpenNotificationsClick;
    /**
     * Optional; while null, tapping the later text only dismisses the dialog.
     */
    private Function0<Unit> onLaterClick;
    /**
     * Optional. It is read when the dialog closes, not at show(), so it can be set or replaced
     * after show() and still apply.
     */
    private Function0<Unit> onDismiss;

    public PillNotificationPermissionDialog(Context context, Function0<Unit> onOpenNotificationsClick) {
        this.context = context;
        this.onOpenNotificationsClick = onOpenNotificationsClick;
    }

    public final PillNotificationPermissionDialog setOnLaterClickListener(Function0<Unit> listener) {
        this.onLaterClick = listener;
        return this;
    }

    public final PillNotificationPermissionDialog setOnDismissListener(Function0<Unit> listener) {
        this.onDismiss = listener;
        return this;
    }

    public final void show() {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_pill_notification_permission, null, false);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.context, 0);
        dialogBuilder.setBackground(this.context.getDrawable(R.drawable.dialog_background));
        MaterialAlertDialogBuilder builder = dialogBuilder.setView(dialogView);
        // Cancelable, so a back press or outside tap closes the dialog. Only the dismiss callback
        // reports such a close, since neither button handler runs.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        PillNotificationPermissionDialog pillNotificationPermissionDialog = this;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) (dialogInterface) -> {
            handleDismiss(pillNotificationPermissionDialog, dialogInterface);
        });
        dialogView.findViewById(R.id.openNotificationsButton).setOnClickListener(v -> handleOpenSettings(dialog, this, v));
        dialogView.findViewById(R.id.laterText).setOnClickListener(v -> handleLater(dialog, this, v));
        dialog.show();
    }

    /**
     * Registered as the dialog's dismiss listener in show(), so it runs for every close of that
     * dialog.
     */
    private static final void handleDismiss(PillNotificationPermissionDialog owner, DialogInterface it) {
        Function0<Unit> onDismissAction = owner.onDismiss;
        if (onDismissAction != null) {
            onDismissAction.invoke();
        }
    }

    private static final void handleOpenSettings(AlertDialog alertDialog, PillNotificationPermissionDialog owner, View it) {
        alertDialog.dismiss();
        owner.onOpenNotificationsClick.invoke();
    }

    /**
     * A tap on the later text with no later listener set still closes the dialog and still
     * triggers the dismiss callback, if one is set.
     */
    private static final void handleLater(AlertDialog alertDialog, PillNotificationPermissionDialog owner, View it) {
        alertDialog.dismiss();
        Function0<Unit> onLater = owner.onLaterClick;
        if (onLater != null) {
            onLater.invoke();
        }
    }

    /** The buttons' click handlers under the names listeners.PillNotificationPermissionClickListener calls. */
    public static void dismissAndOpenSettings(AlertDialog alertDialog, PillNotificationPermissionDialog owner, View it) {
        handleOpenSettings(alertDialog, owner, it);
    }

    public static void dismissAndLater(AlertDialog alertDialog, PillNotificationPermissionDialog owner, View it) {
        handleLater(alertDialog, owner, it);
    }
}
