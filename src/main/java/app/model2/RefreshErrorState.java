/*
 * Wraps a Throwable as a refresh error state, with equality, hash and text delegated to the
 * wrapped error.
 */
package app.model2;

import app.common.util.AppUtils;

import text.HashHelper;


public final class RefreshErrorState extends AppUtils {
    public final Throwable error;

    public RefreshErrorState(Throwable error) {
        this.error = error;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares by the Throwable's own equals. The error must not be null, because equals and
        // hashCode call it directly.
        if (obj instanceof RefreshErrorState) {
            return this.error.equals(((RefreshErrorState) obj).error);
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
