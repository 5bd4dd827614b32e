/*
 * Holds direct references to the views of the edit-profile screen so callers can reach them
 * without repeated lookups. Each reference comes in through the constructor and is kept in a
 * public final field. Nothing here inflates, searches for or checks a view; whoever builds the
 * binding must already have found every view. getRoot hands back the top MotionLayout, which is
 * what a fragment returns as its content view.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import selsano.view.common.components.core.GradientTextView;

/**
 * Binding of fragment_edit_profile: the views its inflater looks up and keeps.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
    /**
     * Top of the hierarchy and the value getRoot returns. It is kept apart from motionLayout,
     * which the constructor receives as its own argument.
     */
    public final MotionLayout root;

    public final ConstraintLayout clForgotPasswordCounter;

    public final AppCompatEditText etEmail;

    public final AppCompatEditText etName;

    public final AppCompatEditText etPassword;

    public final AppCompatEditText etSurname;

    public final AppCompatImageView ivBack;

    public final ShapeableImageView shapeableImageView;

    /**
     * A second MotionLayout reference. Nothing here requires it to differ from root or to sit
     * inside it.
     */
    public final MotionLayout motionLayout;

    public final TextInputLayout tilPassword;

    public final AppCompatTextView tvChangePassword;

    public final GradientTextView tvCounter;

    public final AppCompatTextView tvEditProfilePicture;

    public final AppCompatTextView tvFirstCharacterOfName;

    public final AppCompatTextView tvMailSent;

    public final AppCompatTextView tvSendAgain;

    /**
     * Assigns each argument to the field of the same name, with no null check or lookup. Four
     * parameters share the type AppCompatEditText (email, name, password, surname), so passing
     * them in the wrong order still compiles and silently binds the wrong field. The five
     * AppCompatTextView parameters carry the same risk.
     */
    public FragmentEditProfileBinding(MotionLayout root, ConstraintLayout clForgotPasswordCounter, AppCompatEditText etEmail, AppCompatEditText etName, AppCompatEditText etPassword, AppCompatEditText etSurname, AppCompatImageView ivBack, ShapeableImageView shapeableImageView, MotionLayout motionLayout, TextInputLayout tilPassword, AppCompatTextView tvChangePassword, GradientTextView tvCounter, AppCompatTextView tvEditProfilePicture, AppCompatTextView tvFirstCharacterOfName, AppCompatTextView tvMailSent, AppCompatTextView tvSendAgain) {
        this.root = root;
        this.clForgotPasswordCounter = clForgotPasswordCounter;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etSurname = etSurname;
        this.ivBack = ivBack;
        this.shapeableImageView = shapeableImageView;
        this.motionLayout = motionLayout;
        this.tilPassword = tilPassword;
        this.tvChangePassword = tvChangePassword;
        this.tvCounter = tvCounter;
        this.tvEditProfilePicture = tvEditProfilePicture;
        this.tvFirstCharacterOfName = tvFirstCharacterOfName;
        this.tvMailSent = tvMailSent;
        this.tvSendAgain = tvSendAgain;
    }

    /**
     * Returns the MotionLayout typed as a plain View to satisfy ViewBinding. Callers that need
     * MotionLayout methods must use root directly.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
