/*
 * Profile list error state wrapping a throwable. equals and hashCode use only that throwable,
 * keeping the two consistent, and toString renders it as Error(error=...).
 */
package app.ui.model;

import app.util.common.CommonUtils;

import text.HashHelper;

public final class ProfileListErrorState extends CommonUtils {
    public final Throwable error;

    public ProfileListErrorState(Throwable errorInfo) {
        this.error = errorInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity matches immediately; otherwise a match needs the same class and errors equal by
        // the throwable's own equals.
        if (this != obj) {
            if (!(obj instanceof ProfileListErrorState)) {
                return false;
            }
            if (!this.error.equals(((ProfileListErrorState) obj).error)) {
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
