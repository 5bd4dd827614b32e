/*
 * Inflates the notification content layout and builds a SwitchItemBinding from its views, in the
 * function shape a Java bottom sheet base expects. Inflation, optional attaching and then one
 * lookup per required view run in that order, and the first missing view ends the call with a
 * reported error and a null result.
 */
package app.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.CustomSwitchButton
import selsano.view.common.components.core.RoundedImageView
import app.binding.SwitchItemBinding

object NotificationContentInflater {
    /** inflate as the Function3 the bottom sheet base takes (read from Java). */
    @JvmField
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> SwitchItemBinding? = ::inflate

    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SwitchItemBinding? {
        // Inflated unattached so the parent still supplies layout params, with attaching done
        // separately below.
        val root = inflater.inflate(
            R.layout.bottom_sheet_content_notification,
            parent,
            false
        )

        // A non-null parent is required when attaching, or the non-null assertion throws.
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Each lookup reports the missing view's resource name and returns null; by then the root
        // may already be in the parent, so a null result can leave it attached.
        val ivContentLogo = root.findViewById<RoundedImageView>(R.id.ivContentLogo) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.ivContentLogo))
            return null
        }
        val switchNotification = root.findViewById<CustomSwitchButton>(R.id.switchNotification) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.switchNotification))
            return null
        }
        val tvContentName = root.findViewById<AppCompatTextView>(R.id.tvContentName) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tvContentName))
            return null
        }
        val tvDescription = root.findViewById<AppCompatTextView>(R.id.tvDescription) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tvDescription))
            return null
        }
        val tvTitle = root.findViewById<AppCompatTextView>(R.id.tvTitle) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitle))
            return null
        }
        val viewIndicator = root.findViewById<View>(R.id.viewIndicator) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.viewIndicator))
            return null
        }

        // The layout's root must be a ConstraintLayout, or this cast throws.
        return SwitchItemBinding(
            root as ConstraintLayout,
            ivContentLogo,
            switchNotification,
            tvContentName,
            tvDescription,
            tvTitle,
            viewIndicator
        )
    }
}
