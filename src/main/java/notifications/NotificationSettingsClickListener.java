/*
 * Click listener for the notification settings fragment, where clickType chooses the navigation.
 * Type 0 goes back one screen, and any other type opens the discover screen.
 */
package notifications;

import android.view.View;

import selsano.view.R;
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment;
import selsano.view.utils.extensions.DrawableExtensions;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final NotificationSettingsFragment fragment;
    public final int clickType;

    public NotificationSettingsClickListener(NotificationSettingsFragment fragment, int clickType) {
        this.clickType= clickType;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(final View view) {
        switch (clickType) {
            case 0:
                // Returns to the previous destination; the boolean result of popBackStack is
                // ignored.
                DrawableExtensions.findNavController(fragment).popBackStack();
                break;

            default:
                // Passes no arguments and no extra navigation options with the action.
                DrawableExtensions.findNavController(fragment).navigate(R.id.action_notificationSettingsFragment_to_discoverFragment, null, null);
                break;
        }
    }
}
