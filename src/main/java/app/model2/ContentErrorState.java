/*
 * Wraps a Throwable as an error state value whose equality, hash and text are all taken from the
 * wrapped error.
 */
package app.model2;

import app.dispatch.RecyclerViewSetup;

import text.HashHelper;


public final class ContentErrorState extends RecyclerViewSetup {
    public final Throwable error;

    public ContentErrorState(Throwable error) {
        this.error = error;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two states are equal only when their errors are equal by the Throwable's own equals. The
        // error must be non-null, because equals and hashCode call its methods directly.
        if (obj instanceof ContentErrorState) {
            return this.error.equals(((ContentErrorState) obj).error);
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
