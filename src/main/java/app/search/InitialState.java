/*
 * The initial search state, with a shared INSTANCE. Every InitialState equals every other, so
 * hashCode returns one constant to stay consistent with equals.
 */
package app.search;


public final class InitialState extends SearchResultState {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InitialState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 418882542;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
