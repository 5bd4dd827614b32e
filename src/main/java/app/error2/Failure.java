/*
 * Failure outcome wrapping a Throwable. equals and hashCode defer to the throwable, which compares
 * by identity unless overridden, so two Failures match only when they wrap equal errors.
 */
package app.error2;

import app.videoplayer.CoroutineUtils;


import text.HashHelper;

public final class Failure extends CoroutineUtils {
    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof Failure) ? false : this.error.equals(((Failure)other).error);
        }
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
