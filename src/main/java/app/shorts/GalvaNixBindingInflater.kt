/*
 * Inflates the short-page layout and optionally adds it to the parent. It then looks up three
 * required child views in order and wraps the root, back icon and page list in a binding. The
 * first lookup that fails reports that view's resource name and returns null, so callers must
 * handle a null binding.
 */
package app.shorts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.ViewFinder
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.PremiumBannerBandView
import selsano.view.common.components.feature.ShortPageListView
import selsano.view.databinding.FragmentGalvaNixBinding

/**
 * Inflates [R.layout.fragment_d_shorts] and binds its required views. The first missing view
 * is reported by its resource name.
 */
fun inflate(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): FragmentGalvaNixBinding? {
    val root = inflater.inflate(R.layout.fragment_d_shorts, parent, false)
    // The view is added by hand only when asked; with attachToParent true and a null parent, the
    // next line throws.
    if (attachToParent) {
        parent!!.addView(root)
    }

    val viewId = R.id.ivBack
    val _ivBack = ViewFinder.findChildViewById(viewId, root) as AppCompatImageView? ?: run {
        ErrorReporter.fail("Missing required view with ID: ${root.resources.getResourceName(viewId)}")
        return null
    }

    val viewId2 = R.id.premiumBannerBand
    // The banner is only checked for presence and is not kept in the binding.
    ViewFinder.findChildViewById(viewId2, root) as PremiumBannerBandView? ?: run {
        ErrorReporter.fail("Missing required view with ID: ${root.resources.getResourceName(viewId2)}")
        return null
    }

    val viewId3 = R.id.shortPageView
    val _shortPageView = ViewFinder.findChildViewById(viewId3, root) as ShortPageListView? ?: run {
        ErrorReporter.fail("Missing required view with ID: ${root.resources.getResourceName(viewId3)}")
        return null
    }

    return FragmentGalvaNixBinding(
        root as ConstraintLayout, _ivBack, _shortPageView
    )
}
