/*
 * Singleton initial UI state. Any InitialState equals any other, the hash is a constant, and
 * toString always returns Initial.
 */
package app.ui.model;

import selsano.view.utils.extensions.DrawableExtensions;

public final class InitialState extends DrawableExtensions {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        return !(obj instanceof InitialState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1252107919;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
