/*
 * Shows an error message in a dialog with a transparent window background, sized to 85% of the
 * screen width. onCreateView inflates the layout and fills binding only when all three required
 * views are present; onViewCreated then reads binding to attach the OK handler and set the text.
 * So binding must be set before onViewCreated runs.
 */
package app.core2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.RecyclerItemBinding
import app.events.ViewFinder
import app.ui.events.ClickListener
import errors.ErrorReporter
import selsano.view.R

/**
 * The callback is kept as given; nothing in this class calls it.
 */
class ErrorDialogFragment(
    /** Shown to the user; a default message is used when null. */
    @JvmField val message: String?,
    @JvmField val callback: Function0<*>
) : DialogFragment() {
    lateinit var binding: RecyclerItemBinding

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_error, container, false)
        // The id always names the view currently being looked up, so a failed lookup reports
        // exactly the missing one.
        var id: Int = R.id.btnOk
        val btnOk = ViewFinder.find(R.id.btnOk, view) as AppCompatButton?
        if (btnOk != null) {
            id = R.id.ivExclamation
            val ivExclamation = ViewFinder.find(R.id.ivExclamation, view) as AppCompatImageView?
            if (ivExclamation != null) {
                id = R.id.tvErrorMessage
                val tvErrorMessage = ViewFinder.find(R.id.tvErrorMessage, view) as AppCompatTextView?
                if (tvErrorMessage != null) {
                    binding = RecyclerItemBinding(view as ConstraintLayout, btnOk, tvErrorMessage, 1)
                    return view
                }
            }
        }
        // Returning null means no view is created, so onViewCreated does not run and binding stays
        // unset.
        val missingId: String = view.resources.getResourceName(id)
        ErrorReporter.report("Missing required view with ID: " + missingId)
        return null
    }

    public override fun onStart() {
        super.onStart()
        // Match-parent width and wrap-content height are set first, then the width is narrowed to
        // 85% of the screen: on a 1080 px wide screen, that is 918 px.
        dialog?.window?.setLayout(-1, -2)
        val d: Dialog? = dialog
        if (d != null) {
            val window: Window? = d.window
            if (window != null) {
                val screenWidth: Int = resources.displayMetrics.widthPixels
                val width = (screenWidth * 0.85).toInt()
                window.setLayout(width, -2)
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemViewBinding: RecyclerItemBinding = binding
        (itemViewBinding.secondView as AppCompatButton).setOnClickListener(ClickListener(this, 9))
        val itemViewBinding2: RecyclerItemBinding = binding
        val tvErrorMessage: AppCompatTextView = itemViewBinding2.firstView as AppCompatTextView
        var errorText: String? = message
        // When no message was given, the default_error_message string is shown.
        if (errorText == null) {
            errorText = getString(R.string.default_error_message)
        }
        tvErrorMessage.text = errorText
    }
}
