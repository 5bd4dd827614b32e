package app.ui.model;

import app.util.common.CommonUtils;

import text.HashHelper;

/**
 * Equality and hash follow the wrapped error only; error must be non-null, or equals, hashCode and
 * toString throw.
 */
public final class ErrorState5 extends CommonUtils {
    public final Throwable error;

    public ErrorState5(Throwable errorInfo) {
        this.error = errorInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorState5)) {
                return false;
            }
            if (!this.error.equals(((ErrorState5) obj).error)) {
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
