package notification.ui;

import app.codeless.ActionState;
import text.HashHelper;

/**
 * State that wraps the failure a call ended in. Equality, hash and text all delegate to the error, which must be
 * non-null.
 */
public final class ErrorState extends ActionState {
    public final Throwable error;

    public ErrorState(Throwable errorInfo) {
        this.error = errorInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState errorState = (ErrorState) obj;
                if (this.error.equals(errorState.error)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return HashHelper.l("Error(error=", this.error, ")");
    }
}
