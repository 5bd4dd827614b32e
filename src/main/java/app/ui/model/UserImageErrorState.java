/*
 * Error state for user images that wraps a throwable and delegates equality, hashing and its
 * Error(error=...) text to it.
 */
package app.ui.model;

import text.HashHelper;

import states.BaseState;

public final class UserImageErrorState extends BaseState {
    public final Throwable error;

    public UserImageErrorState(Throwable errorInfo) {
        this.error = errorInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same instance is equal; otherwise the other object must be a UserImageErrorState whose
        // non-null error equals this one.
        if (this != obj) {
            if (!(obj instanceof UserImageErrorState)) {
                return false;
            }
            if (!this.error.equals(((UserImageErrorState) obj).error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.concat("Error(error=", this.error, ")");
    }
}
