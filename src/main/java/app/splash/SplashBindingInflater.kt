/*
 * Inflates the splash fragment layout into a FrameRootBinding and acts as a three-argument
 * function reference to its inflate method.
 */
package app.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FrameRootBinding
import errors.ErrorReporter
import app.events.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import selsano.view.R
import kotlin.jvm.internal.FunctionReferenceImpl

object SplashBindingInflater :
FunctionReferenceImpl(
    3,
    FrameRootBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/FragmentSplashBinding;",
    0
),
(LayoutInflater, ViewGroup?, Boolean) -> Any? {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, boundary: Boolean): FrameRootBinding? {
        // Inflated with attachToRoot false, so attaching depends only on boundary; with boundary
        // true, a null group throws NullPointerException.
        val parent = inflater.inflate(R.layout.fragment_splash, group, false)
        if (boundary) {
            group!!.addView(parent)
        }
        // The binding is built only when animationSplash exists, and the cast throws if the root
        // is not a FrameLayout.
        if (ViewFinder.findView(R.id.animationSplash, parent) as LottieAnimationView? != null) {
            return FrameRootBinding(parent as FrameLayout)
        }
        // Reports the missing view's resource name, then returns null.
        ErrorReporter.report("Missing required view with ID: " + parent.resources.getResourceName(R.id.animationSplash))
        return null
    }
}
