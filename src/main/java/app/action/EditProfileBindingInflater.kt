/*
 * Inflates the edit-profile fragment layout and builds a FragmentEditProfileBinding from it,
 * checking that every view the binding relies on is present. The single invoke method inflates the
 * layout and optionally attaches it to the parent. It then runs 29 ordered child-view lookups,
 * each nested inside the success of the one before, and keeps 14 of the found views to pass to the
 * binding constructor. If any lookup fails, the chain stops, the missing view's resource name goes
 * to ErrorReporter.report, and null is returned instead of throwing.
 */
package app.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout

import selsano.view.R
import selsano.view.common.components.core.GradientTextView

import app.binding.FragmentEditProfileBinding

import errors.ErrorReporter

/**
 * A stateless singleton whose type is the function type (LayoutInflater, ViewGroup?, Boolean) ->
 * FragmentEditProfileBinding?, so it can be passed anywhere such a function value is expected and
 * called like a function.
 */
object EditProfileBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditProfileBinding? {
    /**
     * The parameters follow the usual inflater, parent, attachToParent shape, and the result is
     * nullable. Callers must handle null, which means a required view was not found; the
     * exceptions from the !! and the root cast below are not turned into null.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): FragmentEditProfileBinding? {
        // attachToRoot is false here so the inflater only uses group to build layout params and
        // never adds the view itself. The next step adds it by hand, so the view is attached at
        // most once.
        val view = inflater.inflate(R.layout.fragment_edit_profile, group, false)
        if (booleanValue) {
            // group must be non-null whenever booleanValue is true, or !! throws before any lookup
            // runs. Once added, the view stays in group even if a later lookup fails and null is
            // returned.
            group!!.addView(view)
        }
        // Every required view is looked up in turn; i keeps the id of the first one that is missing.
        var i = R.id.cl_editProfile;
        // findChildViewById searches the inflated view's descendants for the id. A null result
        // skips every deeper branch and falls through to the report at the bottom with i still set
        // to this id.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
            i = R.id.cl_editProfilePicture;
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
                i = R.id.cl_email;
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
                    i = R.id.cl_forgotPasswordCounter;
                    // Unlike the three container checks above it, this lookup keeps its result,
                    // because the binding constructor takes it as its second argument.
                    val clForgotPasswordCounter = ViewBindings.findChildViewById<ConstraintLayout>(view, i);
                    if (clForgotPasswordCounter != null) {
                        i = R.id.cl_name;
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
                            i = R.id.cl_password;
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
                                i = R.id.cl_surname;
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, i) != null) {
                                    i = R.id.et_email;
                                    // From here the lookups alternate between views kept in locals
                                    // for the binding and views only tested for presence. For
                                    // example, the four edit texts are all kept, while
                                    // iv_handle_forgot_password_counter below is only checked.
                                    val etEmail = ViewBindings.findChildViewById<AppCompatEditText>(view, i);
                                    if (etEmail != null) {
                                        i = R.id.et_name;
                                        val et_name = ViewBindings.findChildViewById<AppCompatEditText>(view, i);
                                        if (et_name != null) {
                                            i = R.id.et_password;
                                            val et_password = ViewBindings.findChildViewById<AppCompatEditText>(view, i);
                                            if (et_password != null) {
                                                i = R.id.et_surname;
                                                val et_surname = ViewBindings.findChildViewById<AppCompatEditText>(view, i);
                                                if (et_surname != null) {
                                                    i = R.id.iv_back;
                                                    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, i);
                                                    if (ivBack != null) {
                                                        i = R.id.iv_handle_forgot_password_counter;
                                                        // Presence-only check: the view is required to
                                                        // exist, but no reference to it is stored in the
                                                        // binding.
                                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, i) != null) {
                                                            i = R.id.iv_profilePicture;
                                                            val shapeableImageView = ViewBindings.findChildViewById<ShapeableImageView>(view, i);
                                                            if (shapeableImageView != null) {
                                                                i = R.id.ll_nameSurname;
                                                                // For example, if ll_nameSurname is absent, i is
                                                                // R.id.ll_nameSurname when control reaches the
                                                                // report. The root cast and every later lookup are
                                                                // then never run.
                                                                if (ViewBindings.findChildViewById<LinearLayout>(view, i) != null) {
                                                                    // The cast does not depend on the lookups. It throws
                                                                    // ClassCastException if the layout's root is not a
                                                                    // MotionLayout, and that exception escapes instead
                                                                    // of producing null. The same root reference is
                                                                    // later passed to the constructor twice.
                                                                    val root = view as MotionLayout;
                                                                    i = R.id.til_email;
                                                                    // Only til_password of the four text input layouts
                                                                    // is kept. The email, name and surname layouts are
                                                                    // checked for presence and then dropped.
                                                                    if (ViewBindings.findChildViewById<TextInputLayout>(view, i) != null) {
                                                                        i = R.id.til_name;
                                                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, i) != null) {
                                                                            i = R.id.til_password;
                                                                            // Kept so the binding exposes the password input
                                                                            // layout along with its edit text, et_password.
                                                                            val tilPassword = ViewBindings.findChildViewById<TextInputLayout>(view, i);
                                                                            if (tilPassword != null) {
                                                                                i = R.id.til_surname;
                                                                                if (ViewBindings.findChildViewById<TextInputLayout>(view, i) != null) {
                                                                                    i = R.id.tv_accountInfo;
                                                                                    // GradientTextView is checked with its own type here
                                                                                    // and again for tv_counter, tv_title and
                                                                                    // tv_title_forgot_password_counter. The generic type
                                                                                    // only sets the static type of the result, so a view
                                                                                    // of another class under this id would not make the
                                                                                    // lookup return null.
                                                                                    if (ViewBindings.findChildViewById<GradientTextView>(view, i) != null) {
                                                                                        i = R.id.tv_changePassword;
                                                                                        val tvChangePassword = ViewBindings.findChildViewById<AppCompatTextView>(view, i);
                                                                                        if (tvChangePassword != null) {
                                                                                            i = R.id.tv_counter;
                                                                                            val tvCounter = ViewBindings.findChildViewById<GradientTextView>(view, i);
                                                                                            if (tvCounter != null) {
                                                                                                i = R.id.tv_editProfilePicture;
                                                                                                // The wrapped call is the same lookup as the others;
                                                                                                // the line break does not change the control flow.
                                                                                                val tvEditProfilePicture =
                                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, i);
                                                                                                if (tvEditProfilePicture != null) {
                                                                                                    i = R.id.tv_firstCharacterOfName;
                                                                                                    val tvFirstCharacterOfName =
                                                                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, i);
                                                                                                    if (tvFirstCharacterOfName != null) {
                                                                                                        i = R.id.tv_mailSent;
                                                                                                        val tvMailSent = ViewBindings.findChildViewById<AppCompatTextView>(view, i);
                                                                                                        if (tvMailSent != null) {
                                                                                                            i = R.id.tv_profilePicture;
                                                                                                            // tv_profilePicture is only required to exist.
                                                                                                            // tv_editProfilePicture and tv_firstCharacterOfName
                                                                                                            // above are kept for the binding.
                                                                                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, i) != null) {
                                                                                                                i = R.id.tv_sendAgain;
                                                                                                                val tvSendAgain =
                                                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, i);
                                                                                                                // tvSendAgain is the last kept view. The two title
                                                                                                                // checks below must still succeed before the binding
                                                                                                                // is built.
                                                                                                                if (tvSendAgain != null) {
                                                                                                                    i = R.id.tv_title;
                                                                                                                    if (ViewBindings.findChildViewById<GradientTextView>(view, i) != null) {
                                                                                                                        i = R.id.tv_title_forgot_password_counter;
                                                                                                                        // The innermost check; only when all 29 lookups have
                                                                                                                        // returned non-null does control reach the
                                                                                                                        // constructor call.
                                                                                                                        if (ViewBindings.findChildViewById<GradientTextView>(view, i) != null) {
                                                                                                                            // Arguments follow lookup order. root appears first
                                                                                                                            // and again as the ninth argument, at the point
                                                                                                                            // where it was cast, and the other 14 are the kept
                                                                                                                            // views from clForgotPasswordCounter through
                                                                                                                            // tvSendAgain. Reordering these would silently swap
                                                                                                                            // same-typed views in the binding, such as the four
                                                                                                                            // edit texts.
                                                                                                                            return FragmentEditProfileBinding(
                                                                                                                                root,
                                                                                                                                clForgotPasswordCounter,
                                                                                                                                etEmail,
                                                                                                                                et_name,
                                                                                                                                et_password,
                                                                                                                                et_surname,
                                                                                                                                ivBack,
                                                                                                                                shapeableImageView,
                                                                                                                                root,
                                                                                                                                tilPassword,
                                                                                                                                tvChangePassword,
                                                                                                                                tvCounter,
                                                                                                                                tvEditProfilePicture,
                                                                                                                                tvFirstCharacterOfName,
                                                                                                                                tvMailSent,
                                                                                                                                tvSendAgain
                                                                                                            );
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Reached only after a failed lookup, since every success path returns inside the nest.
        // getResourceName turns the numeric id in i into its full package:type/entry name, so the
        // report names the first missing view rather than a bare number.
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(i))

        // Null is the only failure signal from this method; views found before the missing one are
        // discarded with it.
        return null;
    }
}
