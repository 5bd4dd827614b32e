/*
 * Builds and shows a system-level location error dialog whose callbacks are stored in fields by
 * chainable setters. show() wires the two buttons to PermissionErrorClickListener with this
 * instance and an index (0 for Settings, 1 for Cancel), and the cancel path to
 * PermissionErrorCancelListener. The companion's static functions take the dialog instance and run
 * its private callbacks. The callbacks are read only when a click happens, so they may be set
 * before or after show().
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dialog.listener.PermissionErrorCancelListener
import app.dialog.listener.PermissionErrorClickListener
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.utils.manager.PermissionManager

/**
 * Tells the user that location is off or refused at system level: "Settings" runs the settings
 * action, "Cancel" or a cancel runs the cancel action, and every close runs onDialogDismiss.
 */
class PermissionSystemErrorDialog(
    private val context: Context,
    private val permissionManager: PermissionManager,
    private val onDialogDismiss: () -> Unit
) {
    /**
     * Shared by the Cancel button and by back or outside-touch cancels; when it is null, those
     * only close the dialog.
     */
    private var onCancel: (() -> Unit)? = null
    private var onSettingsClick: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    /**
     * Returns this so setters can be chained before show().
     */
    fun setOnCancelListener(listener: () -> Unit): PermissionSystemErrorDialog {
        onCancel = listener
        return this
    }

    fun setOnSettingsClickListener(listener: () -> Unit): PermissionSystemErrorDialog {
        onSettingsClick = listener
        return this
    }

    fun show() {
        // A dismissed dialog reports that it is not showing, so the next show() builds a fresh one
        // instead of reusing it.
        if (dialog?.isShowing == true) return
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.permission_system_error_title)
            .setMessage(R.string.permission_system_error_message)
            .setPositiveButton(R.string.permission_system_error_settings, PermissionErrorClickListener(this, 0))
            .setNegativeButton(R.string.permission_system_error_cancel, PermissionErrorClickListener(this, 1))
            .setOnCancelListener(PermissionErrorCancelListener(this))
            .setOnDismissListener { onDialogDismiss() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun onDialogCancel(dialog: PermissionSystemErrorDialog, dialogInterface: DialogInterface) {
            dialog.onCancel?.invoke()
        }

        @JvmStatic
        fun onSettingsButtonClick(dialog: PermissionSystemErrorDialog, dialogInterface: DialogInterface, which: Int) {
            dialog.onSettingsClick?.invoke()
            // Dismissing also fires onDialogDismiss, after the settings action.
            dialogInterface.dismiss()
        }

        @JvmStatic
        fun onCancelButtonClick(dialog: PermissionSystemErrorDialog, dialogInterface: DialogInterface, which: Int) {
            dialog.onCancel?.invoke()
            dialogInterface.dismiss()
        }
    }
}
