/*
 * Gives direct access to an item's icon, CustomSwitchButton, three text views and divider, with
 * the ConstraintLayout passed first serving as the root that getRoot returns. Each constructor
 * argument goes to the field in the same position, so argument order at the call site must follow
 * the field order.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import selsano.view.common.components.core.CustomSwitchButton;
import selsano.view.common.components.core.RoundedImageView;

public final class SwitchItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundedImageView icon;

    public final CustomSwitchButton toggleSwitch;

    /**
     * The three AppCompatTextViews are passed one after another, so swapping two of them at the
     * call site still compiles but fills the wrong fields.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final View divider;

    public SwitchItemBinding(
            ConstraintLayout rootViewLayout,
            RoundedImageView iconImage,
            CustomSwitchButton switchButton,
            AppCompatTextView titleTextView,
            AppCompatTextView subtitleTextView,
            AppCompatTextView detailTextView,
            View dividerView
    ) {
        rootView = rootViewLayout;
        icon = iconImage;
        toggleSwitch = switchButton;
        titleText = titleTextView;
        subtitleText = subtitleTextView;
        detailText = detailTextView;
        divider = dividerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
