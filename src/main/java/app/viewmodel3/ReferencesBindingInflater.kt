/*
 * Inflates the references fragment layout and builds its binding by looking up required child
 * views. If a required view is missing, the lookup reports it through ErrorReporter and returns
 * null instead of a binding, so callers must handle null. The root joins the parent only when
 * asked.
 */
package app.viewmodel3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentReferencesBinding
import errors.ErrorReporter
import app.events.ViewFinder
import selsano.view.R
import selsano.view.common.components.core.GradientTextView

internal object ReferencesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferencesBinding? {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReferencesBinding? {
        // Passing the parent with attach false still lets the parent supply layout params;
        // attaching is done by hand below.
        val root = inflater.inflate(R.layout.fragment_references, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws.
            parent!!.addView(root)
        }
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, root) as AppCompatImageView? ?: run {
            ErrorReporter.fail("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_back)}")
            return null
        }
        val rvReferencesList = ViewFinder.findChildViewById(R.id.rvReferencesList, root) as RecyclerView? ?: run {
            ErrorReporter.fail("Missing required view with ID: ${root.resources.getResourceName(R.id.rvReferencesList)}")
            return null
        }
        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, root) as GradientTextView? ?: run {
            ErrorReporter.fail("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_title)}")
            return null
        }
        // The layout's root view must be a ConstraintLayout for this cast to succeed.
        return FragmentReferencesBinding(root as ConstraintLayout, ivBack, rvReferencesList)
    }
}
