/*
 * Inflates the news fragment layout and checks that the back button, news list and header exist
 * before building FragmentNewsBinding. When one is absent it reports the resource name of the
 * first missing view and returns null instead of a binding.
 */
package app.ui.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.databinding.FragmentNewsBinding
import app.events.ViewFinder

object NewsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNewsBinding?> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNewsBinding? {
        // Inflation never attaches, so the root is added to parent by hand only when asked;
        // attachToParent true with a null parent throws.
        val root =
            inflater.inflate(R.layout.fragment_news, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // missingId moves on after each view is found, so it names the first one absent; the
        // header is checked but not passed to the binding.
        var missingId = R.id.ivBack
        val ivBack = ViewFinder.find(R.id.ivBack, root) as AppCompatImageButton?
        if (ivBack != null) {
            missingId = R.id.rvNews
            val rvNews = ViewFinder.find(R.id.rvNews, root) as RecyclerView?
            if (rvNews != null) {
                missingId = R.id.tvHeader
                if (ViewFinder.find(R.id.tvHeader, root) as GradientTextView? != null) {
                    return FragmentNewsBinding(root as ConstraintLayout, ivBack, rvNews)
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }
}
