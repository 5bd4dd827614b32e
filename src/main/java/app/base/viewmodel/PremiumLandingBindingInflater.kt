/*
 * Inflates the premium subscription landing layout and turns it into a PremiumLandingBinding,
 * acting as a three-argument function of inflater, optional parent and attach flag. The layout is
 * always inflated unattached and added to the parent by hand when asked. Each required child is
 * then looked up by ID through ViewFinder in a fixed order. The first missing view is reported to
 * ErrorReporter with its resource name and ends the call with null, so a caller receives either a
 * binding built from views that were all found or nothing. The companion object holds one shared
 * instance for callers that need the function as a value.
 */
package app.base.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.PremiumLandingBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.PremiumButtonView
import app.events.ViewFinder

/**
 * Implements Function3 so it can be passed wherever a (LayoutInflater, ViewGroup?, Boolean)
 * factory returning the binding is expected; it keeps no state between calls, so one instance can
 * serve every caller.
 */
class PremiumLandingBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PremiumLandingBinding?> {

    /**
     * Returns null instead of throwing when a view is missing, so callers must handle a null
     * binding; with attachToParent true, parent must be non-null or the !! below throws a
     * NullPointerException.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PremiumLandingBinding? {
        // Passing false and attaching separately keeps inflate pointing at the layout's own root,
        // because LayoutInflater.inflate with attach true returns the parent instead, and the
        // ConstraintLayout cast at the end would then see the wrong view.
        val inflate = inflater.inflate(R.layout.fragment_premium_subscription_landing_page, parent, false)
        if (attachToParent) {
            // The view is attached before any lookup runs, so if a later check fails it stays in
            // the parent even though the call returns null.
            parent!!.addView(inflate)
        }
        val rootView = inflate
        // Each lookup uses a nullable cast, so a view that has the ID but a different class throws
        // ClassCastException rather than reaching the null check.
        val dotsIndicator = ViewFinder.findChildViewById(R.id.dotsIndicator, rootView) as DotsIndicator?
        if (dotsIndicator == null) {
            // getResourceName turns the integer ID into its package:type/entry name so the report
            // names the missing view.
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.dotsIndicator))
            return null
        }
        // Views needed only as a plain View are fetched with a type argument instead of a cast, so
        // any view class is accepted for these IDs.
        val icClose = ViewFinder.findChildViewById<View>(R.id.icClose, rootView)
        if (icClose == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icClose))
            return null
        }
        val icVerticalLine = ViewFinder.findChildViewById(R.id.icVerticalLine, rootView) as AppCompatImageView?
        if (icVerticalLine == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icVerticalLine))
            return null
        }
        val ivSelsanoLogo = ViewFinder.findChildViewById(R.id.ivSelsanoLogo, rootView) as AppCompatImageView?
        if (ivSelsanoLogo == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ivSelsanoLogo))
            return null
        }
        val ivPremiumView = ViewFinder.findChildViewById(R.id.ivPremiumView, rootView) as AppCompatImageView?
        if (ivPremiumView == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ivPremiumView))
            return null
        }
        val layoutPremiumTop = ViewFinder.findChildViewById(R.id.layoutPremiumTop, rootView) as LinearLayout?
        if (layoutPremiumTop == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layoutPremiumTop))
            return null
        }
        val layoutTermsPrivacyRestore =
            ViewFinder.findChildViewById(R.id.layoutTermsPrivacyRestore, rootView) as LinearLayout?
        if (layoutTermsPrivacyRestore == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layoutTermsPrivacyRestore))
            return null
        }
        val tvPerMonth = ViewFinder.findChildViewById(R.id.tvPerMonth, rootView) as AppCompatTextView?
        if (tvPerMonth == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvPerMonth))
            return null
        }
        val tvPremiumPrice = ViewFinder.findChildViewById(R.id.tvPremiumPrice, rootView) as AppCompatTextView?
        if (tvPremiumPrice == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvPremiumPrice))
            return null
        }
        val tvPrivacyPolicy = ViewFinder.findChildViewById(R.id.tvPrivacyPolicy, rootView) as AppCompatTextView?
        if (tvPrivacyPolicy == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvPrivacyPolicy))
            return null
        }
        val tvRestorePurchase = ViewFinder.findChildViewById(R.id.tvRestorePurchase, rootView) as AppCompatTextView?
        if (tvRestorePurchase == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvRestorePurchase))
            return null
        }
        val tvSubscriptionOffer =
            ViewFinder.findChildViewById(R.id.tvSubscriptionOffer, rootView) as AppCompatTextView?
        if (tvSubscriptionOffer == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSubscriptionOffer))
            return null
        }
        val tvTermsOfUse = ViewFinder.findChildViewById(R.id.tvTermsOfUse, rootView) as AppCompatTextView?
        if (tvTermsOfUse == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTermsOfUse))
            return null
        }
        val viewBottom = ViewFinder.findChildViewById<View>(R.id.viewBottom, rootView)
        if (viewBottom == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewBottom))
            return null
        }
        val viewColorfulLine1 = ViewFinder.findChildViewById<View>(R.id.viewColorfulLine1, rootView)
        if (viewColorfulLine1 == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewColorfulLine1))
            return null
        }
        val viewColorfulLine2 = ViewFinder.findChildViewById<View>(R.id.viewColorfulLine2, rootView)
        if (viewColorfulLine2 == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewColorfulLine2))
            return null
        }
        val viewPager2 = ViewFinder.findChildViewById(R.id.viewPager2, rootView) as ViewPager2?
        if (viewPager2 == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewPager2))
            return null
        }
        // The start button must be a PremiumButtonView or a subclass for the cast to succeed.
        val viewStartSubscription =
            ViewFinder.findChildViewById(R.id.viewStartSubscription, rootView) as PremiumButtonView?
        if (viewStartSubscription == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewStartSubscription))
            return null
        }
        val viewTop: View? = ViewFinder.findChildViewById(R.id.viewTop, rootView)
        if (viewTop == null) {
            ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewTop))
            return null
        }
        // The root must be a ConstraintLayout or this cast throws, and the arguments must follow
        // the binding constructor's parameter order.
        return PremiumLandingBinding(
            rootView as ConstraintLayout,
            icClose,
            tvPrivacyPolicy,
            tvRestorePurchase,
            tvTermsOfUse,
            viewBottom,
            viewColorfulLine1,
            viewColorfulLine2,
            viewStartSubscription,
            viewTop
        )
    }

    companion object {
        // Shared inflater for the premium subscription landing page binding
        @JvmField
        val INFLATER = PremiumLandingBindingInflater()
    }
}
