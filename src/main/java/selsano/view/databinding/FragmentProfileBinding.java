/*
 * Holds the profile screen's views under a ScrollView root: a guest banner with a login button, a
 * logged-in greeting, back, settings and edit-profile icons, the picture with a first-letter text,
 * a name and a list. The eleven views arrive through the constructor and stay fixed; getRoot
 * returns the scroll view.
 */
package selsano.view.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of fragment_profile: the views its inflater looks up and keeps.
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final ScrollView root;

    public final AppCompatButton btnLoginOnBoard;

    public final ConstraintLayout clForGuestBanner;

    public final ConstraintLayout clHelloLoggedUser;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivNavigateEditProfile;

    /**
     * The picture here is a Material ShapeableImageView, unlike the RoundedImageView of the home
     * header binding.
     */
    public final ShapeableImageView ivProfilePicture;

    public final AppCompatImageView ivSettings;

    public final RecyclerView rvProfileList;

    public final AppCompatTextView tvFirstCharacterOfName;

    public final AppCompatTextView tvUserName;

    /**
     * Stores all eleven views in parameter order without checks; several parameters share a type,
     * such as the three AppCompatImageViews, the two ConstraintLayouts and the two text views, so
     * argument order alone decides which field gets which view.
     */
    public FragmentProfileBinding(ScrollView root, AppCompatButton btnLoginOnBoard, ConstraintLayout clForGuestBanner, ConstraintLayout clHelloLoggedUser, AppCompatImageView ivBack, AppCompatImageView ivNavigateEditProfile, ShapeableImageView ivProfilePicture, AppCompatImageView ivSettings, RecyclerView rvProfileList, AppCompatTextView tvFirstCharacterOfName, AppCompatTextView tvUserName) {
        this.root = root;
        this.btnLoginOnBoard = btnLoginOnBoard;
        this.clForGuestBanner = clForGuestBanner;
        this.clHelloLoggedUser = clHelloLoggedUser;
        this.ivBack = ivBack;
        this.ivNavigateEditProfile = ivNavigateEditProfile;
        this.ivProfilePicture = ivProfilePicture;
        this.ivSettings = ivSettings;
        this.rvProfileList = rvProfileList;
        this.tvFirstCharacterOfName = tvFirstCharacterOfName;
        this.tvUserName = tvUserName;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
