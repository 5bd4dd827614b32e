/*
 * Holds the views of the home screen: the app bar with its toolbar icons, profile picture and coin
 * badge, and the frame that hosts child fragments. Every reference comes in through the
 * constructor and is stored without lookups or checks. getRoot returns the CoordinatorLayout at
 * the top.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import selsano.view.common.components.core.RoundedImageView;

/**
 * Binding of fragment_galvanix_home: the views its inflater looks up and keeps.
 */
public final class FragmentGalvanixHomeBinding implements ViewBinding {
    /**
     * Top view, and the one getRoot returns.
     */
    public final CoordinatorLayout root;

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout clProfilePicture;

    /**
     * Frame that receives child content. What is placed into it is decided outside this class.
     */
    public final FrameLayout fragmentContainer;

    public final AppCompatImageView ivGalvaNixBg;

    public final AppCompatImageView ivNotification;

    public final AppCompatImageView ivProfile;

    /**
     * A RoundedImageView, unlike ivProfile beside it, which is a plain AppCompatImageView; both
     * are kept side by side.
     */
    public final RoundedImageView ivProfilePicture;

    public final AppCompatImageView ivSearch;

    public final LinearLayout llCoinBadge;

    public final Toolbar toolbar;

    public final AppCompatTextView tvCoinCount;

    public final AppCompatTextView tvFirstCharacterOfName;

    /**
     * Typed only as View, so no widget-specific method can be called on it without a cast.
     */
    public final View viewSpace;

    /**
     * Copies every argument into its field unchanged. Four parameters are AppCompatImageView
     * (ivGalvaNixBg, ivNotification, ivProfile, ivSearch) and two are AppCompatTextView, so an
     * order mistake among them compiles and binds the wrong view.
     */
    public FragmentGalvanixHomeBinding(CoordinatorLayout root, AppBarLayout appBarLayout, ConstraintLayout clProfilePicture, FrameLayout fragmentContainer, AppCompatImageView ivGalvaNixBg, AppCompatImageView ivNotification, AppCompatImageView ivProfile, RoundedImageView ivProfilePicture, AppCompatImageView ivSearch, LinearLayout llCoinBadge, Toolbar toolbar, AppCompatTextView tvCoinCount, AppCompatTextView tvFirstCharacterOfName, View viewSpace) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clProfilePicture = clProfilePicture;
        this.fragmentContainer = fragmentContainer;
        this.ivGalvaNixBg = ivGalvaNixBg;
        this.ivNotification = ivNotification;
        this.ivProfile = ivProfile;
        this.ivProfilePicture = ivProfilePicture;
        this.ivSearch = ivSearch;
        this.llCoinBadge = llCoinBadge;
        this.toolbar = toolbar;
        this.tvCoinCount = tvCoinCount;
        this.tvFirstCharacterOfName = tvFirstCharacterOfName;
        this.viewSpace = viewSpace;
    }

    /**
     * Returns the CoordinatorLayout as a View, as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
