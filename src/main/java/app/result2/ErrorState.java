/*
 * PageApiState variant wrapping a Throwable. Equality and hashing defer to that throwable, so two
 * states are equal only when their errors are equal.
 */
package app.result2;



import text.HashHelper;

public final class ErrorState extends PageApiState {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof ErrorState) ? false : this.error.equals(((ErrorState)other).error);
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
