/*
 * Inflates the notifications screen layout and builds a FragmentNotificationsBinding, or returns
 * null when a required child view cannot be found. The five children are looked up one after
 * another with ViewFinder, and the first missing ID stops the chain and is reported through
 * ErrorReporter.
 */
package notifications.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentNotificationsBinding
import errors.ErrorReporter
import selsano.view.R
import app.events.ViewFinder

object FragmentNotificationsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotificationsBinding?> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentNotificationsBinding? {
        // Inflating without attaching returns the layout root itself, which the lookups and the
        // ConstraintLayout cast rely on.
        val root: View = inflater.inflate(R.layout.fragment_notifications, parent, false)
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; the root stays attached
            // even if a later lookup fails and null is returned.
            parent!!.addView(root)
        }
        var missingId: Int
        // Each following lookup only runs once this one and every earlier one succeeded, so
        // missingId always holds the first absent view.
        val btnOpenPermission = ViewFinder.findChildView<Button>(R.id.btnOpenPermission, root)
        if (btnOpenPermission == null) {
            missingId = R.id.btnOpenPermission
        } else {
            val ivBack = ViewFinder.findChildView<AppCompatImageView>(R.id.ivBack, root)
            if (ivBack == null) {
                missingId = R.id.ivBack
            } else {
                val llEmptyNotification = ViewFinder.findChildView<LinearLayout>(R.id.llEmptyNotification, root)
                if (llEmptyNotification == null) {
                    missingId = R.id.llEmptyNotification
                } else {
                    val llNotificationPermission =
                        ViewFinder.findChildView<LinearLayout>(R.id.llNotificationPermission, root)
                    if (llNotificationPermission == null) {
                        missingId = R.id.llNotificationPermission
                    } else {
                        val rvNotification = ViewFinder.findChildView<RecyclerView>(R.id.rvNotification, root)
                        if (rvNotification == null) {
                            missingId = R.id.rvNotification
                        } else {
                            // The root must be a ConstraintLayout, or this cast throws.
                            return FragmentNotificationsBinding(
                                root as ConstraintLayout,
                                btnOpenPermission,
                                ivBack,
                                llEmptyNotification,
                                llNotificationPermission,
                                rvNotification
                            )
                        }
                    }
                }
            }
        }
        // Reporting by resource name rather than by numeric ID makes the log show which layout
        // entry is missing.
        ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        return null
    }
}
