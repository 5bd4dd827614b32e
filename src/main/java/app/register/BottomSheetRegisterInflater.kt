/*
 * Inflates the register bottom sheet layout and builds a BottomSheetRegisterBinding. invoke checks
 * required views in order: both buttons, then four children inside layoutContents, then the
 * description, register text and divider on the root. The first missing view is reported through
 * ErrorReporter and null is returned. Only the root, both buttons and viewLine go into the
 * binding.
 */
package app.register

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BottomSheetRegisterBinding
import errors.ErrorReporter
import app.events.ViewFinder
import selsano.view.R

/**
 * The constructor parameters are accepted but never stored or read by invoke.
 */
@Suppress("FunctionName")
class BottomSheetRegisterInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetRegisterBinding?> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): BottomSheetRegisterBinding? {
        // Inflates with attachToRoot false, so the parent supplies only layout params.
        val view = p0.inflate(R.layout.bottom_sheet_register, p1, false)
        // When p2 is true the parent must be non-null, or the !! throws NullPointerException.
        if (p2) {
            p1!!.addView(view)
        }
        // id is moved forward before each root-level lookup so the failure message names the first
        // missing view.
        var id = R.id.btnNotNow
        val btnNotNow = ViewFinder.findChild(R.id.btnNotNow, view) as AppCompatButton?
        if (btnNotNow != null) {
            id = R.id.btnRegister
            val btnRegister = ViewFinder.findChild(R.id.btnRegister, view) as AppCompatButton?
            if (btnRegister != null) {
                id = R.id.layoutContents
                val layoutContents = ViewFinder.findChild<android.view.View>(R.id.layoutContents, view)
                if (layoutContents != null) {
                    // layoutContents must be a LinearLayout or this cast throws. Its four children
                    // are searched within it and report their own failures through childId with an
                    // early return.
                    val contents = layoutContents as LinearLayout
                    var childId = R.id.llCreateContent
                    if ((ViewFinder.findChild(R.id.llCreateContent, contents) as LinearLayout?) == null) {
                        ErrorReporter.fail("Missing required view with ID: " + contents.resources.getResourceName(childId))
                        return null
                    }
                    childId = R.id.llKeepWatching
                    if ((ViewFinder.findChild(R.id.llKeepWatching, contents) as LinearLayout?) == null) {
                        ErrorReporter.fail("Missing required view with ID: " + contents.resources.getResourceName(childId))
                        return null
                    }
                    childId = R.id.llPersonalSuggestions
                    if ((ViewFinder.findChild(R.id.llPersonalSuggestions, contents) as LinearLayout?) == null) {
                        ErrorReporter.fail("Missing required view with ID: " + contents.resources.getResourceName(childId))
                        return null
                    }
                    childId = R.id.tvKeepWatching
                    if ((ViewFinder.findChild(R.id.tvKeepWatching, contents) as AppCompatTextView?) == null) {
                        ErrorReporter.fail("Missing required view with ID: " + contents.resources.getResourceName(childId))
                        return null
                    }
                    // After the nested children pass, lookups go back to searching from the root
                    // view.
                    id = R.id.tvDescription
                    if ((ViewFinder.findChild(R.id.tvDescription, view) as AppCompatTextView?) != null) {
                        id = R.id.tvRegisterToSelsaNo
                        if ((ViewFinder.findChild(R.id.tvRegisterToSelsaNo, view) as AppCompatTextView?) != null) {
                            id = R.id.viewLine
                            val viewLine = ViewFinder.findChild<android.view.View>(R.id.viewLine, view)
                            if (viewLine != null) {
                                // The root must be a ConstraintLayout, or this cast throws instead
                                // of returning a binding.
                                return BottomSheetRegisterBinding(view as ConstraintLayout, btnNotNow, btnRegister, viewLine)
                            }
                        }
                    }
                }
            }
        }
        // Reached when a root-level lookup fails. For example, if only tvDescription is missing,
        // id names tvDescription here.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Arity 3 matches invoke's three parameters. INSTANCE is the only instance created here.
     */
    companion object {
        @JvmField
        val INSTANCE = BottomSheetRegisterInflater(
            3, BottomSheetRegisterBinding::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkanald/view/databinding/BottomSheetRegisterBinding;",
            0
        )
    }
}
