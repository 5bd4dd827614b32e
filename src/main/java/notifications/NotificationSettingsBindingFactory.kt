/*
 * A function-reference object for FragmentNotificationSettingsBinding.inflate that inflates the
 * notification settings layout and binds its required children. invoke inflates without attaching,
 * adds the view to the parent only when asked, then looks up each required child in a fixed order.
 * All must be present. The binding is built from the root and the subset of children it keeps. At
 * the first missing child, it reports that view's resource name and returns null instead of
 * throwing. INSTANCE is the shared reference that callers pass where a three-argument inflate
 * function is expected.
 */
package notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.events.ViewFinder as ViewLookup
import errors.ErrorReporter
import app.binding.FragmentNotificationSettingsBinding
import kotlin.jvm.functions.Function3
import selsano.view.R
import selsano.view.common.components.core.CustomSwitchButton
import selsano.view.common.components.core.GradientTextView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments describe the referenced function to FunctionReferenceImpl: its arity,
 * owning class, name, JVM signature and flags.
 */
class NotificationSettingsBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?>,
    FunctionReferenceImpl(arity, owner, name, signature, flags) {

    companion object {
        /**
         * The arity of 3 and the signature string must match invoke's parameters LayoutInflater,
         * ViewGroup and Boolean, and its binding return type.
         */
        @JvmField
        val INSTANCE = NotificationSettingsBindingFactory(
            3,
            FragmentNotificationSettingsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/FragmentNotificationSettingsBinding;",
            0
        )
    }

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentNotificationSettingsBinding? {
        // Inflating with attach false returns the inflated root itself, which the binding needs;
        // when attachToParent is true, parent must be non-null, or the !! throws.
        val view = inflater.inflate(R.layout.fragment_notification_settings, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id of the view that is looked up, for the error message.
        var missingId = R.id.btnDiscoverSeries
        // Each lookup first stores its id in missingId, so when a lookup returns null, missingId
        // names that view. If ivBack is missing, the report names ivBack, and none of the views
        // after it are checked.
        val btnDiscoverSeries = ViewLookup.findChildView<View>(R.id.btnDiscoverSeries, view) as AppCompatButton?
        if (btnDiscoverSeries != null) {
            missingId = R.id.clAllNotifications
            // Views such as clAllNotifications, clSettings, ivLogo and tvTitle are only checked
            // for presence and are not passed to the binding.
            if ((ViewLookup.findChildView<View>(R.id.clAllNotifications, view) as ConstraintLayout?) != null) {
                missingId = R.id.clEmptyFollowedSeries
                val clEmptyFollowedSeries =
                    ViewLookup.findChildView<View>(R.id.clEmptyFollowedSeries, view) as ConstraintLayout?
                if (clEmptyFollowedSeries != null) {
                    missingId = R.id.clSettings
                    if ((ViewLookup.findChildView<View>(R.id.clSettings, view) as ConstraintLayout?) != null) {
                        missingId = R.id.ivBack
                        val ivBack = ViewLookup.findChildView<View>(R.id.ivBack, view) as AppCompatImageView?
                        if (ivBack != null) {
                            missingId = R.id.ivEmptyFollowedSeries
                            if ((ViewLookup.findChildView<View>(R.id.ivEmptyFollowedSeries, view) as AppCompatImageView?) != null) {
                                missingId = R.id.ivLogo
                                if ((ViewLookup.findChildView<View>(R.id.ivLogo, view) as AppCompatImageView?) != null) {
                                    missingId = R.id.rvSeriesAndPrograms
                                    val rvSeriesAndPrograms =
                                        ViewLookup.findChildView<View>(R.id.rvSeriesAndPrograms, view) as RecyclerView?
                                    if (rvSeriesAndPrograms != null) {
                                        missingId = R.id.sbAllNotifications
                                        val sbAllNotifications =
                                            ViewLookup.findChildView<View>(R.id.sbAllNotifications, view) as CustomSwitchButton?
                                        if (sbAllNotifications != null) {
                                            missingId = R.id.tvAllNotifications
                                            if ((ViewLookup.findChildView<View>(R.id.tvAllNotifications, view) as AppCompatTextView?) != null) {
                                                missingId = R.id.tvEmptyFollowedSeriesDescription
                                                if ((ViewLookup.findChildView<View>(R.id.tvEmptyFollowedSeriesDescription, view) as AppCompatTextView?) != null) {
                                                    missingId = R.id.tvEmptyFollowedSeriesTitle
                                                    if ((ViewLookup.findChildView<View>(R.id.tvEmptyFollowedSeriesTitle, view) as AppCompatTextView?) != null) {
                                                        missingId = R.id.tvGeneral
                                                        if ((ViewLookup.findChildView<View>(R.id.tvGeneral, view) as AppCompatTextView?) != null) {
                                                            missingId = R.id.tvSeriesAndPrograms
                                                            val tvSeriesAndPrograms =
                                                                ViewLookup.findChildView<View>(R.id.tvSeriesAndPrograms, view) as AppCompatTextView?
                                                            if (tvSeriesAndPrograms != null) {
                                                                missingId = R.id.tvSeriesAndShows
                                                                val tvSeriesAndShows =
                                                                    ViewLookup.findChildView<View>(R.id.tvSeriesAndShows, view) as AppCompatTextView?
                                                                if (tvSeriesAndShows != null) {
                                                                    missingId = R.id.tvTitle
                                                                    if ((ViewLookup.findChildView<View>(R.id.tvTitle, view) as GradientTextView?) != null) {
                                                                        // The root must be a ConstraintLayout. The binding
                                                                        // receives it plus seven children in this order:
                                                                        // button, empty-state layout, back image, list,
                                                                        // switch, and the two series text views.
                                                                        return FragmentNotificationSettingsBinding(
                                                                            view as ConstraintLayout,
                                                                            btnDiscoverSeries,
                                                                            clEmptyFollowedSeries,
                                                                            ivBack,
                                                                            rvSeriesAndPrograms,
                                                                            sbAllNotifications,
                                                                            tvSeriesAndPrograms,
                                                                            tvSeriesAndShows
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id; callers must
        // handle the null return.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
