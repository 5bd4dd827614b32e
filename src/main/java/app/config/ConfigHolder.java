package app.config;

/**
 * The settings holder FeatureFactory passes to LoginViewModel and EditProfileViewModel (new
 * ConfigHolder()); neither view model calls a member of it.
 */
public final class ConfigHolder {
    /** The request time login forms send (LoginEventHandler's confirmation mail), in milliseconds. */
    public String get() {
        return String.valueOf(System.currentTimeMillis());
    }
}
