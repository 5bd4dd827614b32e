/*
 * Inflates its layout, then looks up a login button, an exclamation icon and a message text view,
 * and stops setup after reporting the resource name of the first one it cannot find. When all
 * three exist it builds a binding, stretches the dialog window to a transparent full screen, and
 * attaches click listeners to the button and the root frame. The rest handles dependency
 * injection: a component manager created lazily under a lock, a wrapped context used both by
 * getContext and for layout inflation, and injection run once from whichever onAttach overload
 * fires first.
 */
package app.activation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.RecyclerItemBinding
import app.events.ViewFinder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import contextfix.ContextUtils
import he.GeneratedComponentHolder
import di.hilt.FragmentComponentManager
import di.hilt.LayoutInflaterContextWrapper
import errors.ErrorReporter
import selsano.view.R
import dagger.hilt.internal.Preconditions

class ActivationCodeDialog : DialogFragment(R.layout.dialog_activation_code), GeneratedComponentHolder {

    private val componentLock = Any()

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Set from ContextUtils.isGetContextFixDisabled; when true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    private var contextInjected = false
    /**
     * Stops injection from running twice when both onAttach overloads are called.
     */
    private var injectionDone = false

    private var binding: RecyclerItemBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnLogin: AppCompatButton? = ViewFinder.findChildView(R.id.btn_login, view) as AppCompatButton?
        if (btnLogin == null) {
            val missingId = R.id.btn_login
            // getResourceName turns the numeric ID into its readable resource name for the report;
            // returning here leaves binding null and attaches no listeners.
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            return
        }

        val frameLayout = view as FrameLayout

        val ivExclamation: ImageView? = ViewFinder.findChildView(R.id.iv_exclamation, view) as ImageView?
        if (ivExclamation == null) {
            val missingId = R.id.iv_exclamation
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            return
        }

        val tvActivationMessage: TextView? = ViewFinder.findChildView(R.id.tv_activationMessage, view) as TextView?
        if (tvActivationMessage == null) {
            val missingId = R.id.tv_activationMessage
            ErrorReporter.report("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
            return
        }

        binding = RecyclerItemBinding(frameLayout, btnLogin, frameLayout, 0)

        val dialog = dialog
        if (dialog != null) {
            val win = dialog.window
            if (win != null) {
                // A match-parent size with a transparent background lets the layout's own root
                // cover the whole screen instead of the default dialog frame.
                win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                win.setBackgroundDrawableResource(android.R.color.transparent)
                win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            }
        }

        // The button gets listener case 0 and the root frame gets case 1; copying to a local gives
        // a non-null binding for those calls.
        val b = binding
        if (b == null) {
            throw UninitializedPropertyAccessException("binding")
        }

        (b.secondView as AppCompatButton).setOnClickListener(
            DialogDismissListener(this, 0)
        )
        (b.firstView as FrameLayout).setOnClickListener(
            DialogDismissListener(this, 1)
        )
    }

    override fun generatedComponent(): Any {
        // With double-checked creation, the outer test skips the lock once a manager exists, and
        // the inner test keeps two threads that both passed the outer test from building two
        // managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapper makes views inflated for this fragment see the
        // fragment-bound context.
        return layoutInflater.cloneInContext(LayoutInflaterContextWrapper(layoutInflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        // The flag is set before the cast, so injection is not retried even if the cast throws.
        if (!injectionDone) {
            injectionDone = true
            // Resolves the component as this dialog's injector
            generatedComponent() as ActivationCodeDialogInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = viewComponentContext
        // Re-attachment is allowed only if no wrapper exists yet or the wrapper's unwrapped base
        // is this same activity.
        Preconditions.checkState(
            currentContext == null || FragmentComponentManager.unwrapContext(currentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        if (!injectionDone) {
            injectionDone = true
            generatedComponent() as ActivationCodeDialogInjector
        }
    }

    fun ensureContext() {
        // The wrapper is created once, and later calls reuse it even if the base context changes.
        if (viewComponentContext == null) {
            val ctx = super.getContext()
            viewComponentContext = LayoutInflaterContextWrapper(ctx, this)
            contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    var viewComponentContext: LayoutInflaterContextWrapper? = null

    override fun getContext(): Context? {
        // Before attach, super.getContext() is null, so this returns null unless contextInjected
        // is true.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureContext()
        return viewComponentContext
    }
}
