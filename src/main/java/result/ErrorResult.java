/*
 * Wraps a Throwable as a result value whose equality, hash and text all come from that throwable.
 */
package result;

import text.HashHelper;

public final class ErrorResult extends LocationState {

    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                // Throwable does not override equals, so unless a subclass does, two results are
                // equal only when they wrap the same instance.
                return this.error.equals(((ErrorResult) obj).error);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return HashHelper.buildString("Error(error=", this.error, ")");
    }
}
