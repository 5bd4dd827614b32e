/*
 * Inflates the explore screen layout and wraps it in a FragmentGalvaNixExploreBinding. invoke
 * inflates without attaching, then attaches if asked, then looks up the back button and the pager
 * list view in that order. If either view is absent, it reports the missing view's resource name
 * through ErrorReporter and returns null instead of a binding.
 */
package app.galvanix.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import errors.ErrorReporter
import app.events.ViewFinder
import selsano.view.R
import selsano.view.common.components.feature.ShortExplorePageListView
import selsano.view.databinding.FragmentGalvaNixExploreBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentGalvaNixExploreBinding.inflate; the shared INSTANCE is the one
 * used.
 */
class ExploreBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGalvaNixExploreBinding? {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // so the binding wraps that root; attaching is done separately below.
        val wrapper = inflater.inflate(
            R.layout.fragment_d_shorts_explore,
            parent,
            false
        )

        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent!!.addView(wrapper)
        }

        // Id of the view that is looked up last, reported when it is missing.
        var missingId = R.id.ivBack
        val imageView = ViewFinder.find(
            R.id.ivBack,
            wrapper
        ) as AppCompatImageView?

        if (imageView != null) {
            // missingId moves forward before each lookup, so the error names the first view not
            // found: if the back button is found but the pager is not, the message names
            // shortExplorePageView.
            missingId = R.id.shortExplorePageView
            val pagerView = ViewFinder.find(
                R.id.shortExplorePageView,
                wrapper
            ) as ShortExplorePageListView?

            if (pagerView != null) {
                // The layout root is cast to ConstraintLayout, which throws ClassCastException if
                // the root is any other view type.
                return FragmentGalvaNixExploreBinding(
                    wrapper as ConstraintLayout,
                    imageView,
                    pagerView
                )
            }
        }

        val errorMessage = "Missing required view with ID: " +
                wrapper.resources.getResourceName(missingId)

        ErrorReporter.fail(errorMessage)
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = ExploreBindingInflater(
            3,
            FragmentGalvaNixExploreBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/FragmentGalvaNixExploreBinding;",
            0
        )
    }
}
