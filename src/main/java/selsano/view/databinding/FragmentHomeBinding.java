/*
 * Holds the home header views and the FrameLayout that hosts the content below them, under a
 * CoordinatorLayout root. Nine views arrive as constructor arguments and stay in final fields;
 * getRoot returns the coordinator.
 */
package selsano.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import selsano.view.common.components.core.RoundedImageView;
import selsano.view.common.components.feature.TopMenuView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the home screen header (profile picture, logo, notification, search, top menu) over the content container.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final ConstraintLayout clProfilePicture;

    public final FrameLayout fragmentContainer;

    public final AppCompatImageView ivNotification;

    public final AppCompatImageView ivProfile;

    /**
     * The picture is a RoundedImageView, and it sits beside tvFirstCharacterOfName, a text view,
     * inside clProfilePicture.
     */
    public final RoundedImageView ivProfilePicture;

    public final AppCompatImageView ivSearch;

    public final AppCompatTextView tvFirstCharacterOfName;

    public final TopMenuView viewTopMenu;

    /**
     * Stores the nine views in parameter order without checking any of them; swapping two
     * arguments of the same type, such as ivNotification and ivProfile, would still compile and
     * bind the wrong views.
     */
    public FragmentHomeBinding(CoordinatorLayout root, ConstraintLayout clProfilePicture, FrameLayout fragmentContainer, AppCompatImageView ivNotification, AppCompatImageView ivProfile, RoundedImageView ivProfilePicture, AppCompatImageView ivSearch, AppCompatTextView tvFirstCharacterOfName, TopMenuView viewTopMenu) {
        this.root = root;
        this.clProfilePicture = clProfilePicture;
        this.fragmentContainer = fragmentContainer;
        this.ivNotification = ivNotification;
        this.ivProfile = ivProfile;
        this.ivProfilePicture = ivProfilePicture;
        this.ivSearch = ivSearch;
        this.tvFirstCharacterOfName = tvFirstCharacterOfName;
        this.viewTopMenu = viewTopMenu;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
