/*
 * Shows a no-connection dialog with a transparent window background, sized to 85% of the screen
 * width. onCreateView requires four views before it fills binding, and onViewCreated reads that
 * binding to attach the OK handler. The flags value passed to the constructor is not stored.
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
import app.binding.ItemViewBinding
import app.events.ViewFinder
import app.ui.events.ClickListener
import errors.ErrorReporter
import selsano.view.R

class NoInternetDialogFragment(flags: Int) : DialogFragment() {
    lateinit var binding: ItemViewBinding

    // Run by the OK button before the dialog closes.
    @JvmField
    val holder: Function0<*> = {}

    /**
     * The no-argument constructor passes flags 0.
     */
    constructor() : this(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog? = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_no_internet_connection, container, false)
        // The id follows the view currently being looked up, so the report names exactly the first
        // one missing.
        var id: Int = R.id.btnOk
        val btnOk: AppCompatButton? = ViewFinder.find(R.id.btnOk, view) as AppCompatButton?
        if (btnOk != null) {
            id = R.id.ivNoInternetConnection
            val ivNoInternetConnection: AppCompatImageView? =
                ViewFinder.find(R.id.ivNoInternetConnection, view) as AppCompatImageView?
            if (ivNoInternetConnection != null) {
                id = R.id.tvErrorMessage
                val tvErrorMessage: AppCompatTextView? =
                    ViewFinder.find(R.id.tvErrorMessage, view) as AppCompatTextView?
                if (tvErrorMessage != null) {
                    // The title view must be present too, even though it is not passed to the
                    // binding.
                    id = R.id.tvErrorTitle
                    val tvErrorTitle: AppCompatTextView? =
                        ViewFinder.find(R.id.tvErrorTitle, view) as AppCompatTextView?
                    if (tvErrorTitle != null) {
                        binding = ItemViewBinding(0, btnOk, view as ConstraintLayout)
                        return view
                    }
                }
            }
        }
        // Returning null means no view is created, so onViewCreated does not run and binding stays
        // unset.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onStart() {
        super.onStart()
        // Match-parent width and wrap-content height are set first, then the width is narrowed to
        // 85% of the screen: on a 720 px wide screen, that is 612 px.
        dialog?.window?.setLayout(-1, -2)
        val d: Dialog? = dialog
        if (d != null) {
            val window: Window? = d.window
            if (window != null) {
                val screenWidth: Int = resources.displayMetrics.widthPixels
                val width: Int = (screenWidth * 0.85).toInt()
                window.setLayout(width, -2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's rootView field is cast to a button, and ClickListener receives this
        // fragment and the selector 10.
        val itemViewBinding: ItemViewBinding = binding
        (itemViewBinding.rootView as AppCompatButton).setOnClickListener(ClickListener(this, 10))
    }
}
