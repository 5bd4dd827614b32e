/*
 * Wraps a Throwable as a submit error state, with equality, hash and text taken from the wrapped
 * error.
 */
package app.model2;

import app.state.AppUtils;

import text.HashHelper;


public final class SubmitErrorState extends AppUtils {
    public final Throwable error;

    public SubmitErrorState(Throwable error) {
        this.error = error;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality uses the Throwable's equals. A null error would make equals and hashCode throw
        // NullPointerException.
        if (obj instanceof SubmitErrorState) {
            return this.error.equals(((SubmitErrorState) obj).error);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashHelper.wrapValue("Error(error=", this.error, ")");
    }
}
