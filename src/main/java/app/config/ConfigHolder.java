package app.config;

/**
 * The settings holder FeatureFactory passes to LoginViewModel and EditProfileViewModel (new
 * ConfigHolder()); neither view model calls a member of it.
 */
public final class ConfigHolder {
}
