/*
 * A search result state that carries a Throwable and is compared and hashed by that error alone,
 * so two results wrapping equal errors are equal.
 */
package app.search;



import text.HashHelper;

public final class ErrorResult extends SearchResultState {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        // The error must be non-null, because equals and hashCode call its methods directly.
        if (this != other) {
            if (other instanceof ErrorResult) {
                ErrorResult errorSearchOutput = (ErrorResult) other;
                if (this.error.equals(errorSearchOutput.error)) {
                    return true;
                }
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
        return HashHelper.concat("Error(error=", this.error, ")");
    }
}
