/*
 * Shared Initial state object: every InitialState equals every other, and all of them hash to one
 * fixed value.
 */
package app.model2;

import app.result.CoroutineResults;

public final class InitialState extends CoroutineResults {
    public static final InitialState instance = new InitialState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InitialState;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances alike.
        return -332977996;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Initial";
    }
}
