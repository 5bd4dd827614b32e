/*
 * Shows a two-button dialog fragment whose settingsAction is passed to the constructor and
 * defaults to doing nothing. Views are checked and bound in onCreateView, the window is sized in
 * onStart, and click listeners are wired in onViewCreated, which relies on the binding already
 * being set.
 */
package app.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import errors.ErrorReporter
import selsano.view.R
import app.binding.RecyclerItemBinding

class GalleryPermissionDialog(@JvmField val settingsAction: () -> Unit = {}) : DialogFragment() {

    // Set only in onCreateView; reading it before then, or after a failed lookup, throws because
    // it is lateinit.
    lateinit var binding: RecyclerItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its settings action was not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background leaves the inflated layout as the only visible
            // surface of the dialog.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_gallery_permission, container, false)

        // A missing view reports its resource name and returns null, so the fragment has no view
        // and onViewCreated does not run.
        val btnCancel: AppCompatButton = view.findViewById(R.id.btnCancel) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.btnCancel))
            return null
        }

        val btnOpenSettings: AppCompatButton = view.findViewById(R.id.btnOpenSettings) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOpenSettings))
            return null
        }

        // The image and text are only checked for presence and are not kept in the binding.
        view.findViewById<AppCompatImageView>(R.id.ivExclamation) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.ivExclamation))
            return null
        }

        view.findViewById<AppCompatTextView>(R.id.tvGalleryPermission) ?: run {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.tvGalleryPermission))
            return null
        }

        val rootView = view as ConstraintLayout
        // The last argument selects this layout's variant of the shared binding class
        binding = RecyclerItemBinding(
            rootView,
            btnCancel,
            btnOpenSettings,
            2
        )
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Width is 85 percent of the screen width, truncated, so 1080 px gives 918; height wraps
        // the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view gets its own DialogClickListener with this dialog and a distinct index, 0 or
        // 1, so one listener class can tell the two apart.
        binding.firstView.setOnClickListener(DialogClickListener(this, 0))
        binding.secondView.setOnClickListener(DialogClickListener(this, 1))
    }
}
