/*
 * UI model holding one flag that tells whether push notifications are enabled. Equality and hash
 * depend on that flag alone.
 */
package app.model2;

import com.google.android.gms.internal.measurement.o8_2;

import app.ui.UiModel;

public final class PushNotificationsUiModel implements UiModel {
    public final boolean isEnabled;

    public PushNotificationsUiModel(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PushNotificationsUiModel) {
            return this.isEnabled == ((PushNotificationsUiModel) obj).isEnabled;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1231 for true and 1237 for false are the same values Boolean.hashCode returns, so the
        // hash agrees with equals.
        return this.isEnabled ? 1231 : 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        return o8_2.m("SetPushNotificationsEnabledUiModel(isEnabled=", ")", this.isEnabled);
    }
}
