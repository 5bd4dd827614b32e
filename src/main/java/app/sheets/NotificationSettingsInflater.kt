/*
 * Inflates the notification settings sheet and builds a FollowSettingsBinding from its views for
 * the Java bottom sheet base. It follows the same steps as the content inflater: unattached
 * inflation, optional attaching, then required lookups where the first missing view reports an
 * error and yields null.
 */
package app.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.NotificationSettingItemView
import app.binding.FollowSettingsBinding

object NotificationSettingsInflater {
    /** inflate as the Function3 the bottom sheet base takes (read from Java). */
    @JvmField
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FollowSettingsBinding? = ::inflate

    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FollowSettingsBinding? {
        // Inflated unattached; attaching below needs a non-null parent, or the assertion throws.
        val root = inflater.inflate(R.layout.sheet_notification_settings, parent, false)

        if (attachToParent) {
            parent!!.addView(root)
        }

        // A failed lookup returns null after the root may already have been added to the parent,
        // leaving it attached.
        val itemViewClose = root.findViewById<NotificationSettingItemView>(R.id.itemViewClose) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.itemViewClose))
            return null
        }
        val itemViewOpen = root.findViewById<NotificationSettingItemView>(R.id.itemViewOpen) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.itemViewOpen))
            return null
        }
        val llUnfollow = root.findViewById<LinearLayout>(R.id.llUnfollow) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.llUnfollow))
            return null
        }
        // Only checked for presence; the binding does not keep this view.
        root.findViewById<AppCompatTextView>(R.id.tvUnFollow) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tvUnFollow))
            return null
        }
        val viewClose = root.findViewById<View>(R.id.viewClose) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.viewClose))
            return null
        }

        // The root must be a LinearLayout, or the cast throws.
        return FollowSettingsBinding(
            root as LinearLayout,
            itemViewClose,
            itemViewOpen,
            llUnfollow,
            viewClose
        )
    }
}
