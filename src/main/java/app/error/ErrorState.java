/*
 * Wraps a failure as a state value. Two ErrorStates are equal when their errors are equal, and the
 * hash follows the error's hash.
 */
package app.error;


import state.State;

public final class ErrorState extends State {
    public final Throwable error;

    public ErrorState(Throwable actionState) {
        this.error = actionState;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorState) && this.error.equals(((ErrorState) obj).error));
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return h2.a_2.l("Error(error=", this.error, ")");
    }
}
