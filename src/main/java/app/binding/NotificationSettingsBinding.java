/*
 * Holds a notification-settings sheet's root, its button and one further view as final fields set
 * by the constructor; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of bottom_sheet_notification_settings (built by
 * selsano.view.common.components.feature.NotificationSettingsInflater, read by
 * NotificationSettingsBottomSheet).
 */
public final class NotificationSettingsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatButton btnOpenSettings;

    public final View view;

    /**
     * The button arrives as btnOpenNotifications and is stored as btnOpenSettings; both names
     * refer to the same view.
     */
    public NotificationSettingsBinding(ConstraintLayout rootLayout, AppCompatButton btnOpenNotifications, View view) {
        this.rootLayout = rootLayout;
        btnOpenSettings = btnOpenNotifications;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
