/*
 * Inflates the notification settings bottom sheet and binds its open-notifications button and a
 * plain view into a NotificationSettingsBinding. Like the other inflaters, it is a Kotlin function
 * reference of arity three, so the shared instance can stand in for a (LayoutInflater, ViewGroup?,
 * Boolean) inflate function. Five children are checked in order; the image and both text views
 * must exist but are not kept in the binding. A missing child is reported by resource name and
 * null is returned.
 */
package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NotificationSettingsBinding
import errors.ErrorReporter
import selsano.view.R
import kotlin.jvm.internal.FunctionReferenceImpl
import app.events.ViewFinder

class NotificationSettingsInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): NotificationSettingsBinding? {
        val rootView =
            inflater.inflate(R.layout.bottom_sheet_notification_settings, parent, false)
        if (attachToParent) {
            // The layout is inflated unattached and added here only on request; a null parent with
            // attachToParent true throws at the !!.
            parent!!.addView(rootView)
        }
        // i always holds the id being looked up, so when a lookup returns null it names the
        // missing child.
        var i = R.id.btnOpenNotifications
        (ViewFinder.findChildViewById(i, rootView) as AppCompatButton?)?.let { button ->
            i = R.id.imageView3
            (ViewFinder.findChildViewById(i, rootView) as AppCompatImageView?)?.let {
                // Checked for presence only; the text view is not passed to the binding.
                i = R.id.tvNotificationPermissionText
                (ViewFinder.findChildViewById(i, rootView) as AppCompatTextView?)?.let {
                    i = R.id.tvNotificationPermissionTitle
                    (ViewFinder.findChildViewById(i, rootView) as AppCompatTextView?)?.let {
                        i = R.id.view
                        // Last required child; only here does the chain reach the return of a
                        // binding.
                        ViewFinder.findChildViewById<View>(i, rootView)?.let { view ->
                            return NotificationSettingsBinding(
                                rootView as ConstraintLayout,
                                button,
                                view,
                            )
                        }
                    }
                }
            }
        }
        ErrorReporter.fail(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(i)),
        )
        // Callers get null rather than an exception and must handle a missing binding.
        return null
    }

    companion object {
        @JvmField
        val instance = NotificationSettingsInflater(
            3,
            NotificationSettingsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/BottomSheetNotificationSettingsBinding;",
            0,
        )
    }
}
