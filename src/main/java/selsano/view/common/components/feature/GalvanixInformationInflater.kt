/*
 * Inflates the information sheet layout and binds its description, episode count, title and close
 * views into a SheetDshortsInformationBinding. The class is a Kotlin function reference of arity
 * three, so the shared instance can be passed wherever a (LayoutInflater, ViewGroup?, Boolean)
 * inflate function is expected. When a required child is missing, the failure is reported with
 * that child's resource name and null is returned instead of a binding.
 */
package selsano.view.common.components.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import databinding.SheetDshortsInformationBinding
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import app.events.ViewFinder

class GalvanixInformationInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): SheetDshortsInformationBinding? {
        val rootView =
            inflater.inflate(R.layout.sheet_galvanix_information, parent, false)
        // The layout is inflated unattached and added here only on request; a null parent with
        // attachToParent true throws at the !!.
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        // i tracks the id being looked up, so after a failed lookup it names the missing child for
        // the report below.
        var i =
            R.id.tv_galvanix_information_description
        (ViewFinder.findChildViewById(i, rootView) as AppCompatTextView?)?.let { description ->
            i =
                R.id.tv_galvanix_information_episode_count
            (ViewFinder.findChildViewById(i, rootView) as AppCompatTextView?)?.let { episodeCount ->
                i =
                    R.id.tv_galvanix_information_title
                (ViewFinder.findChildViewById(i, rootView) as GradientTextView?)?.let { title ->
                    i =
                        R.id.viewClose
                    (ViewFinder.findChildViewById(i, rootView) as View?)?.let { closeView ->
                        return SheetDshortsInformationBinding(
                            rootView as LinearLayout,
                            description,
                            episodeCount,
                            title,
                            closeView,
                        )
                    }
                }
            }
        }
        ErrorReporter.fail(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(i)),
        )
        // Callers get null rather than an exception and must handle a missing binding.
        return null
    }

    companion object {
        @JvmField
        val instance = GalvanixInformationInflater(
            3,
            SheetDshortsInformationBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/SheetDshortsInformationBinding;",
            0,
        )
    }
}
