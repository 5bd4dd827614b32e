package app.error;

import state.State;

/**
 * Represents the starting state and offers a shared INSTANCE. Any InitialState equals any other
 * and has a constant hash and the text Initial.
 */
public final class InitialState extends State {
    public static final InitialState INSTANCE = new InitialState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InitialState;
    }

    public final int hashCode() {
        return -516932768;
    }

    public final String toString() {
        return "Initial";
    }
}
