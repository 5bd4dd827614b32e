/*
 * Inflates the news detail layout and turns it into a FragmentNewsDetailBinding, or returns null
 * when a required child view is absent. Each child is looked up by ID through ViewFinder in a
 * fixed order, and the first one missing ends the search with its ID kept in missingId. On that
 * path the ID's resource name goes to ErrorReporter instead of an exception being thrown. As a
 * Function3 the object can be passed wherever an inflate-style (inflater, parent, attach) function
 * is expected.
 */
package news.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentNewsDetailBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import app.events.ViewFinder

object FragmentNewsDetailBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNewsDetailBinding?> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNewsDetailBinding? {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, so the lookups and the cast below work on the right view.
        val root: View = inflater.inflate(R.layout.fragment_news_detail, parent, false)
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this throws a
            // NullPointerException. Attaching happens before any lookup, so the root stays
            // attached even when null is returned.
            parent!!.addView(root)
        }
        // Every path that skips the return below assigns this, which is what lets it be read in
        // the report without an initial value.
        var missingId: Int
        // Nesting each lookup in the previous one's else branch means a later view is only
        // searched for once all earlier ones were found.
        val ivBack = ViewFinder.findChildView<AppCompatImageView>(R.id.iv_back, root)
        if (ivBack == null) {
            missingId = R.id.iv_back
        } else {
            val ivNews = ViewFinder.findChildView<AppCompatImageView>(R.id.iv_news, root)
            if (ivNews == null) {
                missingId = R.id.iv_news
            } else {
                val ivShare = ViewFinder.findChildView<AppCompatImageView>(R.id.iv_share, root)
                if (ivShare == null) {
                    missingId = R.id.iv_share
                } else {
                    val tvNewsDescription = ViewFinder.findChildView<AppCompatTextView>(R.id.tv_newsDescription, root)
                    if (tvNewsDescription == null) {
                        missingId = R.id.tv_newsDescription
                    } else {
                        val tvNewsTitle = ViewFinder.findChildView<GradientTextView>(R.id.tv_newsTitle, root)
                        if (tvNewsTitle == null) {
                            missingId = R.id.tv_newsTitle
                        } else {
                            val tvPublishedTime =
                                ViewFinder.findChildView<AppCompatTextView>(R.id.tv_publishedTime, root)
                            if (tvPublishedTime == null) {
                                missingId = R.id.tv_publishedTime
                            } else {
                                val tvTitle = ViewFinder.findChildView<GradientTextView>(R.id.tv_title, root)
                                if (tvTitle == null) {
                                    missingId = R.id.tv_title
                                } else {
                                    val webView = ViewFinder.findChildView<WebView>(R.id.webView, root)
                                    if (webView == null) {
                                        missingId = R.id.webView
                                    } else {
                                        // The cast throws ClassCastException if the layout's root
                                        // element is not a ConstraintLayout.
                                        return FragmentNewsDetailBinding(
                                            root as androidx.constraintlayout.widget.ConstraintLayout,
                                            ivBack,
                                            ivNews,
                                            ivShare,
                                            tvNewsDescription,
                                            tvNewsTitle,
                                            tvPublishedTime,
                                            webView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form, so the
        // report names the view rather than an integer.
        ErrorReporter.report("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        return null
    }
}
