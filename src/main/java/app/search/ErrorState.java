/*
 * A UI command that carries a Throwable, with equality and hash code taken only from that error,
 * so equal errors give equal commands.
 */
package app.search;


import text.HashHelper;


public final class ErrorState extends UiCommand {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState errorState = (ErrorState) obj;
                // The error must be non-null for equals and hashCode, since both call it directly.
                if (this.error.equals(errorState.error)) {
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
