/*
 * Inflates the settings screen layout and builds its view binding by hand. The root is inflated
 * without attaching and is added to the parent only when asked. Twenty-six child views are then
 * looked up by id in a fixed order. The first one that is missing is reported to ErrorReporter and
 * ends the call with null. When all are found, the root is cast to ScrollView and returned in a
 * FragmentSettingsBinding together with the thirteen children that callers use. The remaining
 * thirteen are only checked for presence.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.CustomSwitchButton
import selsano.view.common.components.core.GradientTextView
import app.binding.FragmentSettingsBinding

/**
 * A singleton object that implements the three-argument function type, so it can be passed
 * wherever an (inflater, parent, attach) factory is expected. It holds no state, so the same
 * instance can serve every inflation.
 */
object SettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSettingsBinding? {
        // Passing false lets the inflater use the parent's layout params without adding the view.
        // Adding is done below only when attachToParent is true.
        val view = inflater.inflate(R.layout.fragment_settings, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or !! throws
            // NullPointerException before any check runs.
            parent!!.addView(view)
        }
        // Required views are checked in layout order; the first missing one is reported
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_loggedUser) == null) {
            // getResourceName returns the full "package:type/entry" form, so the report reads like
            // "Missing required view with ID: <package>:id/cl_loggedUser". Returning at once means
            // only the first missing view is ever reported.
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cl_loggedUser)}")
            return null
        }
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_logout) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cl_logout)}")
            return null
        }
        // Views that the binding needs are kept in locals like this one. Views checked with an
        // inline == null test are only required to exist and are not kept.
        val clNotifications = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_notifications)
        if (clNotifications == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cl_notifications)}")
            return null
        }
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.cl_othersList) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cl_othersList)}")
            return null
        }
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_pip) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.cl_pip)}")
            return null
        }
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_back)}")
            return null
        }
        val ivGoToNotifications = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_goToNotifications)
        if (ivGoToNotifications == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_goToNotifications)}")
            return null
        }
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_notification) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_notification)}")
            return null
        }
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_notificationBg) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_notificationBg)}")
            return null
        }
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_pip) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_pip)}")
            return null
        }
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_pipBg) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_pipBg)}")
            return null
        }
        // The switch is a custom component type, so the layout must declare it with that class for
        // the binding to receive it.
        val sbPip = ViewBindings.findChildViewById<CustomSwitchButton>(view, R.id.sbPip)
        if (sbPip == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.sbPip)}")
            return null
        }
        val tvAdvert = ViewBindings.findChildViewById<TextView>(view, R.id.tv_advert)
        if (tvAdvert == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_advert)}")
            return null
        }
        val tvAppVersion = ViewBindings.findChildViewById<TextView>(view, R.id.tv_appVersion)
        if (tvAppVersion == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_appVersion)}")
            return null
        }
        val tvAudience = ViewBindings.findChildViewById<TextView>(view, R.id.tv_audience)
        if (tvAudience == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_audience)}")
            return null
        }
        val tvCommunication = ViewBindings.findChildViewById<TextView>(view, R.id.tv_communication)
        if (tvCommunication == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_communication)}")
            return null
        }
        val tvEditNotification = ViewBindings.findChildViewById<TextView>(view, R.id.tv_editNotification)
        if (tvEditNotification == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_editNotification)}")
            return null
        }
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_editpip) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_editpip)}")
            return null
        }
        val tvLogout = ViewBindings.findChildViewById<TextView>(view, R.id.tv_logout)
        if (tvLogout == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_logout)}")
            return null
        }
        val tvNotificationSetting = ViewBindings.findChildViewById<TextView>(view, R.id.tv_notificationSetting)
        if (tvNotificationSetting == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_notificationSetting)}")
            return null
        }
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_notifications) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_notifications)}")
            return null
        }
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_others) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_others)}")
            return null
        }
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_pipSetting) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_pipSetting)}")
            return null
        }
        val tvTag = ViewBindings.findChildViewById<TextView>(view, R.id.tv_tag)
        if (tvTag == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_tag)}")
            return null
        }
        // The title is looked up as a GradientTextView but is only checked for presence, so it is
        // not part of the returned binding.
        if (ViewBindings.findChildViewById<GradientTextView>(view, R.id.tv_title) == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")
            return null
        }
        val tvUserId = ViewBindings.findChildViewById<TextView>(view, R.id.tv_userId)
        if (tvUserId == null) {
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_userId)}")
            return null
        }
        // Every check has passed at this point. The arguments are positional, so their order must
        // match the binding's constructor. If the layout's root is not a ScrollView, this cast
        // throws ClassCastException rather than reporting through ErrorReporter.
        return FragmentSettingsBinding(
            view as ScrollView,
            clNotifications,
            ivBack,
            ivGoToNotifications,
            sbPip,
            tvAdvert,
            tvAppVersion,
            tvAudience,
            tvCommunication,
            tvEditNotification,
            tvLogout,
            tvNotificationSetting,
            tvTag,
            tvUserId
        )
    }
}
