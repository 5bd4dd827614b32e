package selsano.view.features.home.presentation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import selsano.view.R

/**
 * Asks before logging out from the home header; onConfirm runs only on the positive button.
 */
fun powerDialog(context: Context, onConfirm: () -> Unit) {
    AlertDialog.Builder(context)
        .setMessage(R.string.logout_confirm_message)
        .setPositiveButton(R.string.logout_confirm_yes) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.logout_confirm_no, null)
        .show()
}
