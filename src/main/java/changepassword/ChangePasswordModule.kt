package changepassword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import app.binding.FragmentChangePasswordBinding
import errors.ErrorReporter
import selsano.view.R

/**
 * Builds the change-password binding (HiltBaseFragment id 8) from its layout. When a required view
 * is absent, the first missing one goes to ErrorReporter (which throws) rather than a partly filled
 * binding being returned.
 */
object ChangePasswordModule : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding? {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentChangePasswordBinding? {
        val view = inflater.inflate(R.layout.fragment_change_password, group, false)
        if (attach) {
            // group must be non-null whenever attach is true, otherwise this throws.
            group!!.addView(view)
        }
        // Each lookup records its id first, so a miss leaves the missing view's id in missingId.
        var missingId = 0
        fun <T : View> find(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById<T>(view, id)
        }
        val back = find<AppCompatImageView>(R.id.iv_back) ?: report(view, missingId)
        val currentText = find<AppCompatEditText>(R.id.et_current_password) ?: report(view, missingId)
        val currentLayout = find<TextInputLayout>(R.id.til_current_password) ?: report(view, missingId)
        val currentMessage = find<AppCompatTextView>(R.id.tv_current_password_message) ?: report(view, missingId)
        val newText = find<AppCompatEditText>(R.id.et_new_password) ?: report(view, missingId)
        val newLayout = find<TextInputLayout>(R.id.til_new_password) ?: report(view, missingId)
        val newMessage = find<AppCompatTextView>(R.id.tv_new_password_message) ?: report(view, missingId)
        val verificationText = find<AppCompatEditText>(R.id.et_verification_password) ?: report(view, missingId)
        val verificationLayout = find<TextInputLayout>(R.id.til_verification_password) ?: report(view, missingId)
        val verificationMessage = find<AppCompatTextView>(R.id.tv_verification_password_message) ?: report(view, missingId)
        val submit = find<AppCompatButton>(R.id.btn_submit) ?: report(view, missingId)
        // The cast requires the layout's top element to be a ConstraintLayout.
        return FragmentChangePasswordBinding(
            view as ConstraintLayout, back,
            currentText, currentLayout, currentMessage,
            newText, newLayout, newMessage,
            verificationText, verificationLayout, verificationMessage,
            submit
        )
    }

    private fun report(view: View, missingId: Int): Nothing =
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
