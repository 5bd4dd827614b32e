/*
 * Inflates the episodes sheet layout and binds its child views into a
 * SheetGalvanixEpisodesBinding. invoke inflates without attaching, attaches only when asked, then
 * looks up seven child views in a fixed order. If all of them are found, it returns the binding.
 * Otherwise it reports the first missing id by resource name and returns null. The shared INFLATER
 * instance carries the function-reference metadata, so callers can pass it wherever a
 * three-argument inflate function is expected.
 */
package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.SheetGalvanixEpisodesBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import app.events.ViewFinder

/**
 * The constructor arguments go straight to FunctionReferenceImpl as metadata about the referenced
 * function. They do not change what invoke does.
 */
class SheetGalvanixEpisodesInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(
        arity,
        owner,
        name,
        signature,
        flags
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        z: Boolean
    ): SheetGalvanixEpisodesBinding? {
        // Inflating with attachToRoot false still applies the parent's layout params, but
        // attaching is left to the z flag.
        val view = layoutInflater.inflate(R.layout.sheet_galvanix_episodes, viewGroup, false)
        if (z) {
            // When z is true, a null viewGroup throws here. When z is false, a null parent is
            // accepted.
            viewGroup!!.addView(view)
        }
        // Remembers the id being looked up so a missing view can be reported by name
        var id = R.id.ll_galvanix_parts
        // The lookups run in a fixed order and stop at the first missing view. id always holds the
        // failing one: if the RecyclerView is absent, the logged name is rv_galvanix_episodes.
        if ((ViewFinder.findChildView(R.id.ll_galvanix_parts, view) as LinearLayout?) != null) {
            // Each step sets id before its lookup, so a failure at any depth leaves id naming that
            // view.
            id = R.id.progressBar
            val progressBar = ViewFinder.findChildView(R.id.progressBar, view) as ProgressBar?
            if (progressBar != null) {
                id = R.id.rv_galvanix_episodes
                val recyclerView = ViewFinder.findChildView(R.id.rv_galvanix_episodes, view) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.tv_galvanix_episodes_parts_one
                    val partsOneView =
                        ViewFinder.findChildView(R.id.tv_galvanix_episodes_parts_one, view) as GradientTextView?
                    if (partsOneView != null) {
                        id = R.id.tv_galvanix_episodes_parts_three
                        val partsThreeView =
                            ViewFinder.findChildView(R.id.tv_galvanix_episodes_parts_three, view) as GradientTextView?
                        if (partsThreeView != null) {
                            id = R.id.tv_galvanix_episodes_parts_two
                            val partsTwoView =
                                ViewFinder.findChildView(R.id.tv_galvanix_episodes_parts_two, view) as GradientTextView?
                            if (partsTwoView != null) {
                                id = R.id.tv_galvanix_episodes_title
                                val titleView =
                                    ViewFinder.findChildView(R.id.tv_galvanix_episodes_title, view) as GradientTextView?
                                if (titleView != null) {
                                    id = R.id.viewClose
                                    // The close target is looked up as a plain View, so any view
                                    // type satisfies it.
                                    val closeView: View? = ViewFinder.findChildView(R.id.viewClose, view)
                                    if (closeView != null) {
                                        // The root is cast to LinearLayout. A layout whose root
                                        // has another type throws ClassCastException here instead
                                        // of reaching the error report.
                                        return SheetGalvanixEpisodesBinding(
                                            view as LinearLayout,
                                            progressBar,
                                            recyclerView,
                                            partsOneView,
                                            partsThreeView,
                                            partsTwoView,
                                            titleView,
                                            closeView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached after any failed lookup. getResourceName turns the stored integer id
        // into its full resource name for the message.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        // Callers receive null only when fail returns instead of throwing.
        return null
    }

    companion object {
        @JvmField
        val INFLATER = SheetGalvanixEpisodesInflater(
            3,
            SheetGalvanixEpisodesBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/SheetGalvanixEpisodesBinding;",
            0
        )
    }
}
