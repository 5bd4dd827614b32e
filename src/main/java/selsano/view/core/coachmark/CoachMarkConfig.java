/*
 * Holds an on/off flag and an interval that Gson reads from the JSON keys IsActive and Interval.
 * Instances are compared, hashed and printed by those two values.
 */
package selsano.view.core.coachmark;

import com.google.gson.annotations.SerializedName;

public final class CoachMarkConfig {
    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("Interval")
    private int interval;

    public final int getInterval() {
        return interval;
    }

    public final boolean isActive() {
        return isActive;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoachMarkConfig)) {
            return false;
        }
        CoachMarkConfig config = (CoachMarkConfig) o;
        if (isActive != config.isActive) {
            return false;
        }
        return interval == config.interval;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so an active
        // config with interval 5 hashes to 1231 * 31 + 5 = 38166.
        return (isActive ? 1231 : 1237) * 31 + interval;
    }

    @Override
    public final String toString() {
        return "CoachMarkConfig(isActive=" + isActive + ", interval=" + interval + ")";
    }
}
