/*
 * Holds one Throwable as an immutable state value on the DrawableExtensions base, with equals,
 * hashCode and toString all derived from that error.
 */
package app.ui.model;

import selsano.view.utils.extensions.DrawableExtensions;

import text.HashHelper;

/**
 * Equality and hash follow the wrapped error only; a null error makes equals, hashCode and
 * toString throw.
 */
public final class UserInfoErrorState extends DrawableExtensions {
    public final Throwable error;

    public UserInfoErrorState(Throwable errorInfo) {
        this.error = errorInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first, so a state equals itself without touching error;
        // otherwise the other must be this class and hold an equal error.
        if (this != obj) {
            if (!(obj instanceof UserInfoErrorState)) {
                return false;
            }
            if (!this.error.equals(((UserInfoErrorState) obj).error)) {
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
        // HashHelper.concat builds the text, for example Error(error=java.io.IOException:
        // timeout).
        return HashHelper.concat("Error(error=", this.error, ")");
    }
}
