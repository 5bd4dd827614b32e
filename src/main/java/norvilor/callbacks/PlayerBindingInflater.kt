/*
 * Builds the player view binding by hand. It inflates the layout root without attaching it, adds
 * the root to the container if asked, then looks up four required views by id. A missing view is
 * reported through ErrorReporter.fail with its resource name, followed by a return of null instead
 * of a binding. invoke simply forwards to inflate.
 */
package norvilor.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.feature.ShortPlayerPageListView
import selsano.view.databinding.FragmentNorviLorBinding

object PlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNorviLorBinding? {
    // The Hilt fragment base takes this object as its inflate function.
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean) = inflate(inflater, group, attachToParent)


    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRootParam: Boolean
    ): FragmentNorviLorBinding? {
        // With attachToRoot set to false, inflate returns the layout root itself rather than the
        // container. That is why the root is added by hand just below.
        val rootView = inflater.inflate(R.layout.fragment_d_shorts_player, container, false)
        // When attachToRootParam is true and the container is null, nothing is attached and
        // inflation still goes on.
        if (attachToRootParam) {
            container?.addView(rootView)
        }
        // The checks run in a fixed order: ll_ad_progress, progressBar, shortPlayerPageView,
        // tv_ad. Only the first missing view is reported.
        val llAdProgress =
            rootView.findViewById<LinearLayoutCompat>(R.id.ll_ad_progress) ?: run {
                ErrorReporter.fail(
                    "Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.ll_ad_progress,
                    )}",
                )
                return null
            }
        // The progress bar is only checked to exist; it is not passed into the binding.
        rootView.findViewById<ProgressBar>(R.id.progressBar) ?: run {
            ErrorReporter.fail(
                "Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.progressBar,
                )}",
            )
            return null
        }
        val shortPlayerPageView =
            rootView.findViewById<ShortPlayerPageListView>(R.id.shortPlayerPageView) ?: run {
                ErrorReporter.fail(
                    "Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.shortPlayerPageView,
                    )}",
                )
                return null
            }
        val tvAd =
            rootView.findViewById<AppCompatTextView>(R.id.tv_ad) ?: run {
                ErrorReporter.fail(
                    "Missing required view with ID: ${rootView.resources.getResourceName(
                        R.id.tv_ad,
                    )}",
                )
                return null
            }
        // The cast needs the layout root to be a ConstraintLayout; any other root type throws a
        // ClassCastException.
        return FragmentNorviLorBinding(rootView as ConstraintLayout, llAdProgress, shortPlayerPageView, tvAd)
    }
}
