/*
 * Keeps the notification-settings sheet's views under role names. The constructor takes the
 * layout's own names and maps them: itemViewClose to toggleOff, itemViewOpen to toggleOn,
 * llUnfollow to unfollowButton and viewClose to cancelButton.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import selsano.view.common.components.feature.NotificationSettingItemView;

/**
 * Binding of sheet_notification_settings (built by app.sheets.NotificationSettingsInflater, read by
 * FollowSettingsBottomSheet): notifications on/off rows, unfollow and cancel.
 */
public final class FollowSettingsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;

    public final NotificationSettingItemView toggleOff;

    public final NotificationSettingItemView toggleOn;

    public final LinearLayout unfollowButton;

    public final View cancelButton;

    public FollowSettingsBinding(
            LinearLayout rootLayout,
            NotificationSettingItemView itemViewClose,
            NotificationSettingItemView itemViewOpen,
            LinearLayout llUnfollow,
            View viewClose
    ) {
        this.rootLayout = rootLayout;
        // Close maps to off and open maps to on. Reversing these two same-typed arguments still
        // compiles but swaps which row each toggle field names.
        toggleOff = itemViewClose;
        toggleOn = itemViewOpen;
        unfollowButton = llUnfollow;
        cancelButton = viewClose;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
