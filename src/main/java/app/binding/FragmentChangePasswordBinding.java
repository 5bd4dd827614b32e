/*
 * Stores the change-password screen's views as given, grouped per password as an edit text, its
 * TextInputLayout and a message text view. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_change_password: the back button, the three password fields with their
 * layouts and messages, and the submit button.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView back;

    public final AppCompatEditText currentPasswordText;

    /**
     * The layout and the message text are separate views, so text set on one does not appear in
     * the other.
     */
    public final TextInputLayout currentPasswordLayout;

    public final AppCompatTextView currentPasswordMessage;

    public final AppCompatEditText newPasswordText;

    public final TextInputLayout newPasswordLayout;

    public final AppCompatTextView newPasswordMessage;

    public final AppCompatEditText verificationPasswordText;

    public final TextInputLayout verificationPasswordLayout;

    public final AppCompatTextView verificationPasswordMessage;

    public final AppCompatButton submit;

    /**
     * The same three types repeat for the current, new and verification passwords. A shifted group
     * still compiles but leaves fields pointing at another password's views. Keep the order as
     * text, layout, message within each group, with back first and submit last.
     */
    public FragmentChangePasswordBinding(ConstraintLayout root, AppCompatImageView back,
            AppCompatEditText currentPasswordText, TextInputLayout currentPasswordLayout, AppCompatTextView currentPasswordMessage,
            AppCompatEditText newPasswordText, TextInputLayout newPasswordLayout, AppCompatTextView newPasswordMessage,
            AppCompatEditText verificationPasswordText, TextInputLayout verificationPasswordLayout,
            AppCompatTextView verificationPasswordMessage, AppCompatButton submit) {
        this.root = root;
        this.back = back;
        this.currentPasswordText = currentPasswordText;
        this.currentPasswordLayout = currentPasswordLayout;
        this.currentPasswordMessage = currentPasswordMessage;
        this.newPasswordText = newPasswordText;
        this.newPasswordLayout = newPasswordLayout;
        this.newPasswordMessage = newPasswordMessage;
        this.verificationPasswordText = verificationPasswordText;
        this.verificationPasswordLayout = verificationPasswordLayout;
        this.verificationPasswordMessage = verificationPasswordMessage;
        this.submit = submit;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
