/*
 * Wraps a Throwable as a network error result, with equality, hash and text delegated to the
 * error.
 */
package app.model2;

import text.HashHelper;


import app.result.CoroutineResults;

public final class NetworkErrorState extends CoroutineResults {
    public final Throwable error;

    public NetworkErrorState(Throwable error) {
        this.error = error;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Relies on the Throwable's equals. Passing a null error makes equals and hashCode throw
        // NullPointerException.
        if (obj instanceof NetworkErrorState) {
            return this.error.equals(((NetworkErrorState) obj).error);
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
