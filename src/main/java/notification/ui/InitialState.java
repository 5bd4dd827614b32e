/*
 * Singleton state that marks nothing as having happened yet. Every InitialState is equal to every
 * other, so the constant hash and the fixed "Initial" text stay consistent with equals.
 */
package notification.ui;

import app.codeless.ActionState;

public final class InitialState extends ActionState {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -86389664;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
