/*
 * Inflates the subscription information layout and builds a FragmentSubscriptionInformationBinding
 * from it. invoke inflates without attaching, adds the view to the parent when asked, then checks
 * eleven required children in a fixed order. id is moved forward before each lookup, so on the
 * first missing child the error names exactly that view and null is returned. Only the root,
 * ivBack, tvCancelSubscription and the three line and border views go into the binding; the other
 * lookups only confirm the views exist. One shared INSTANCE lives in the companion object.
 */
package app.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentSubscriptionInformationBinding
import errors.ErrorReporter
import app.events.ViewFinder
import selsano.view.R
import selsano.view.common.components.core.GradientTextView

/**
 * The constructor parameters are accepted but never stored or read by invoke, so they do not
 * affect inflation.
 */
@Suppress("FunctionName")
class SubscriptionInformationInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSubscriptionInformationBinding?> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentSubscriptionInformationBinding? {
        // Inflates with attachToRoot false, so the parent supplies only layout params. Attaching
        // is handled separately by the p2 check.
        val view = p0.inflate(R.layout.fragment_subscription_information, p1, false)
        // When p2 is true the parent must be non-null, otherwise the !! throws
        // NullPointerException.
        if (p2) {
            p1!!.addView(view)
        }
        // id always holds the view being checked. If ivBack is missing, the failure message below
        // reports ivBack.
        var id = R.id.ivBack
        val ivBack = ViewFinder.findChild(R.id.ivBack, view) as AppCompatImageView?
        if (ivBack != null) {
            id = R.id.ivPremium
            if ((ViewFinder.findChild(R.id.ivPremium, view) as AppCompatImageView?) != null) {
                id = R.id.tvAutoRenewal
                if ((ViewFinder.findChild(R.id.tvAutoRenewal, view) as AppCompatTextView?) != null) {
                    id = R.id.tvBilledViaGooglePlayStore
                    if ((ViewFinder.findChild(R.id.tvBilledViaGooglePlayStore, view) as AppCompatTextView?) != null) {
                        id = R.id.tvCancelSubscription
                        val tvCancelSubscription = ViewFinder.findChild(R.id.tvCancelSubscription, view) as AppCompatTextView?
                        if (tvCancelSubscription != null) {
                            id = R.id.tvPremiumSubscriptionMessage
                            if ((ViewFinder.findChild(R.id.tvPremiumSubscriptionMessage, view) as AppCompatTextView?) != null) {
                                id = R.id.tvThankYouMessage
                                if ((ViewFinder.findChild(R.id.tvThankYouMessage, view) as AppCompatTextView?) != null) {
                                    id = R.id.tvTitle
                                    if ((ViewFinder.findChild(R.id.tvTitle, view) as GradientTextView?) != null) {
                                        id = R.id.tvWelcomeMessage
                                        if ((ViewFinder.findChild(R.id.tvWelcomeMessage, view) as AppCompatTextView?) != null) {
                                            id = R.id.viewLine1
                                            val viewLine1 = ViewFinder.findChild<android.view.View>(R.id.viewLine1, view)
                                            if (viewLine1 != null) {
                                                id = R.id.viewLine2
                                                val viewLine2 = ViewFinder.findChild<android.view.View>(R.id.viewLine2, view)
                                                if (viewLine2 != null) {
                                                    id = R.id.viewPremiumInfoBorder
                                                    val viewPremiumInfoBorder = ViewFinder.findChild<android.view.View>(R.id.viewPremiumInfoBorder, view)
                                                    if (viewPremiumInfoBorder != null) {
                                                        // The root is cast to ConstraintLayout, so changing
                                                        // the layout's root type makes this throw instead of
                                                        // returning a binding.
                                                        return FragmentSubscriptionInformationBinding(
                                                            view as ConstraintLayout, ivBack, tvCancelSubscription,
                                                            viewLine1, viewLine2, viewPremiumInfoBorder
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
        // Reached only after a lookup returned null. For example, if every view up to
        // tvWelcomeMessage exists but tvTitle does not, id names tvTitle here.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Arity 3 matches the three invoke parameters. INSTANCE is the only instance created here.
     */
    companion object {
        @JvmField
        val INSTANCE = SubscriptionInformationInflater(
            3, FragmentSubscriptionInformationBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/FragmentSubscriptionInformationBinding;",
            0
        )
    }
}
