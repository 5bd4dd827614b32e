/*
 * Builds a FragmentProfileBinding by hand from the fragment_profile layout, and works as a
 * three-argument function so it can be called like a generated inflate method. The root is
 * inflated and optionally attached, then each required child is looked up through ViewFinder in a
 * fixed order. The first lookup that returns null ends the call: missingId reports that ID's
 * resource name and null is returned. Only when every lookup succeeds are the views passed to the
 * binding constructor.
 */
package app.profile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.events.ViewFinder
import com.google.android.material.imageview.ShapeableImageView
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.GradientTextView
import selsano.view.databinding.FragmentProfileBinding

// Inflates fragment_profile and binds its views; reports the first required view that is missing.
object FragmentProfileBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileBinding?> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        isAttachedToParent: Boolean
    ): FragmentProfileBinding? {
        // Inflating with attachToRoot false and adding the view afterwards keeps root as the
        // inflated view itself; when isAttachedToParent is true the container must be non-null or
        // the !! throws.
        val root = layoutInflater.inflate(R.layout.fragment_profile, container, false)
        if (isAttachedToParent) {
            container!!.addView(root)
        }
        // Each lookup casts to the expected widget type, so a view that exists with another type
        // throws ClassCastException rather than being reported; the elvis return makes the first
        // absent ID end the call.
        val btnLoginOnBoard = ViewFinder.findChildViewById<View>(R.id.btn_loginOnBoard, root) as AppCompatButton?
            ?: return missingId(root, R.id.btn_loginOnBoard)
        val clForGuestBanner = ViewFinder.findChildViewById<View>(R.id.cl_forGuestBanner, root) as ConstraintLayout?
            ?: return missingId(root, R.id.cl_forGuestBanner)
        val clHelloLoggedUser = ViewFinder.findChildViewById<View>(R.id.cl_helloLoggedUser, root) as ConstraintLayout?
            ?: return missingId(root, R.id.cl_helloLoggedUser)
        val ivBack = ViewFinder.findChildViewById<View>(R.id.iv_back, root) as AppCompatImageView?
            ?: return missingId(root, R.id.iv_back)
        // This view, ivIcon, both LinearLayouts, tvHello, the signup texts and tvTitle are not
        // passed to the binding, yet a missing one still makes the call return null.
        val ivForGuestBanner = ViewFinder.findChildViewById<View>(R.id.iv_forGuestBanner, root) as AppCompatImageView?
            ?: return missingId(root, R.id.iv_forGuestBanner)
        val ivIcon = ViewFinder.findChildViewById<View>(R.id.iv_icon, root) as AppCompatImageView?
            ?: return missingId(root, R.id.iv_icon)
        val ivNavigateEditProfile = ViewFinder.findChildViewById<View>(R.id.iv_navigateEditProfile, root) as AppCompatImageView?
            ?: return missingId(root, R.id.iv_navigateEditProfile)
        val ivProfilePicture = ViewFinder.findChildViewById<View>(R.id.iv_profilePicture, root) as ShapeableImageView?
            ?: return missingId(root, R.id.iv_profilePicture)
        val ivSettings = ViewFinder.findChildViewById<View>(R.id.iv_settings, root) as AppCompatImageView?
            ?: return missingId(root, R.id.iv_settings)
        val llHelloUserTexts = ViewFinder.findChildViewById<View>(R.id.ll_helloUserTexts, root) as LinearLayout?
            ?: return missingId(root, R.id.ll_helloUserTexts)
        val llProfilePageContent = ViewFinder.findChildViewById<View>(R.id.ll_profilePageContent, root) as LinearLayout?
            ?: return missingId(root, R.id.ll_profilePageContent)
        val rvProfileList = ViewFinder.findChildViewById<View>(R.id.rv_profileList, root) as RecyclerView?
            ?: return missingId(root, R.id.rv_profileList)
        val tvFirstCharacterOfName = ViewFinder.findChildViewById<View>(R.id.tv_firstCharacterOfName, root) as AppCompatTextView?
            ?: return missingId(root, R.id.tv_firstCharacterOfName)
        val tvHello = ViewFinder.findChildViewById<View>(R.id.tv_hello, root) as AppCompatTextView?
            ?: return missingId(root, R.id.tv_hello)
        val tvSignupMsg1 = ViewFinder.findChildViewById<View>(R.id.tv_signupMsg1, root) as AppCompatTextView?
            ?: return missingId(root, R.id.tv_signupMsg1)
        val tvSignupMsg2 = ViewFinder.findChildViewById<View>(R.id.tv_signupMsg2, root) as AppCompatTextView?
            ?: return missingId(root, R.id.tv_signupMsg2)
        val tvTitle = ViewFinder.findChildViewById<View>(R.id.tv_title, root) as GradientTextView?
            ?: return missingId(root, R.id.tv_title)
        val tvUserName = ViewFinder.findChildViewById<View>(R.id.tv_userName, root) as AppCompatTextView?
            ?: return missingId(root, R.id.tv_userName)

        // Arguments are positional and must follow the binding constructor's parameter order; the
        // layout root must be a ScrollView or this cast throws.
        return FragmentProfileBinding(
            root as ScrollView,
            btnLoginOnBoard,
            clForGuestBanner,
            clHelloLoggedUser,
            ivBack,
            ivNavigateEditProfile,
            ivProfilePicture,
            ivSettings,
            rvProfileList,
            tvFirstCharacterOfName,
            tvUserName,
        )
    }

    /**
     * Returns null typed as the binding so each lookup can return missingId directly;
     * getResourceName gives the full package:type/entry name and throws
     * Resources.NotFoundException for an unknown ID.
     */
    private inline fun missingId(view: View, @IdRes id: Int): FragmentProfileBinding? {
        val res = view.resources
        ErrorReporter.report("Missing required view with ID: " + res.getResourceName(id))
        return null
    }
}
