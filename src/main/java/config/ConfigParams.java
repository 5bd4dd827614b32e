/*
 * Navigation parameters that pair a configuration key with a screen name, using value equality
 * over both fields so two instances built from the same pair compare and hash alike.
 */
package config;

import navigation.NavParams;

public final class ConfigParams implements NavParams {
    public final ConfigKey configurationType;
    public final String screenName;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfigParams)) {
            return false;
        } else {
            ConfigParams that = (ConfigParams)other;
            // Enum constants are singletons, so identity comparison is enough here; both fields
            // must be non-null for equals and hashCode.
            if (this.configurationType != that.configurationType) {
                return false;
            } else {
                return this.screenName.equals(that.screenName);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual 31 multiplier, over the same fields equals
        // compares.
        return (this.configurationType.hashCode() * 31 + this.screenName.hashCode());
    }

    @Override
    public String toString() {
        return "Params(configurationType=" + this.configurationType + ", screenName=" + this.screenName + ")";
    }

    public ConfigParams(ConfigKey configurationType, String screenName) {
        this.configurationType = configurationType;
        this.screenName = screenName;
    }
}
