/*
 * Navigation parameters for the applications screen with no fields, so every instance equals every
 * other and all share one fixed hash.
 */
package screenparams;

import navigation.NavParams;

public final class ApplicationsParams implements NavParams {

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof ApplicationsParams;
    }

    @Override
    public int hashCode() {
        return -1442493261;
    }

    @Override
    public String toString() {
        return "Params(screenName=ApplicationsFragment)";
    }
}
