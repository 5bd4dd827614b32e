/*
 * Navigation parameters made of an external id and an enabled flag, compared by both. The screen
 * name appears only as fixed text in toString and is not stored.
 */
package app.model2;

import navigation.NavParams;

public final class NotificationSettingsParams implements NavParams {
    public final String extId;
    public final boolean isEnabled;

    public NotificationSettingsParams(String extId, boolean isEnabled) {
        this.extId = extId;
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationSettingsParams) {
                NotificationSettingsParams notificationSettingsParams = (NotificationSettingsParams) other;
                return this.extId.equals(notificationSettingsParams.extId) && this.isEnabled == notificationSettingsParams.isEnabled;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes in 1231 for true or 1237 for false, then adds a fixed constant. For example, an
        // extId of "a" (hash 97) with isEnabled true gives (97*31+1231)*31-925115714 = -924984336.
        return (((this.extId.hashCode() * 31) + (this.isEnabled ? 1231 : 1237)) * 31) - 925115714;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Params(extId=" + this.extId + ", isEnabled=" + this.isEnabled + ", screenName=NotificationSettingsFragment)";
    }
}
