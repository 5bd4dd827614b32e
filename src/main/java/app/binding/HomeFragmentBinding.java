/*
 * Wraps home_fragment's root and nine of its views for the home screen. inflate creates the
 * layout, and bind passes the root to the private constructor, which fills every field with
 * findViewById. Nothing verifies the lookups, so an id absent from the layout leaves its field
 * null with no report. A root that is not a ConstraintLayout fails the cast with
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.R;
import selsano.view.common.components.feature.TopMenuView;

/** View binding of home_fragment. */
public final class HomeFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    public final AppCompatImageView homeFragmentExitIcon;
    public final LinearLayout powerLayout;
    public final FrameLayout profileImageFrame;
    public final AppCompatImageView profileImg;
    public final ConstraintLayout userConstLayout;
    public final AppCompatTextView userNameText;
    public final AppCompatTextView usernameTxt;
    /** The app menu's entries (androidx.lifecycle.x_2 kind 11 fills it). */
    public final TopMenuView viewTopMenu;

    /**
     * The root is cast first, then the nine lookups run independently, so one missing id does not
     * stop the others from being filled.
     */
    private HomeFragmentBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.fragmentContainer = root.findViewById(R.id.fragmentContainer);
        this.homeFragmentExitIcon = root.findViewById(R.id.homeFragmentExitIcon);
        this.powerLayout = root.findViewById(R.id.powerLayout);
        this.profileImageFrame = root.findViewById(R.id.profileImageFrame);
        this.profileImg = root.findViewById(R.id.profileImg);
        this.userConstLayout = root.findViewById(R.id.userConstLayout);
        this.userNameText = root.findViewById(R.id.userNameText);
        this.usernameTxt = root.findViewById(R.id.usernameTxt);
        this.viewTopMenu = root.findViewById(R.id.viewTopMenu);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so that the layout root is returned, then adds it to parent only
     * when attachToParent is true; parent may be null only when that flag is false.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View root) {
        return new HomeFragmentBinding(root);
    }
}
