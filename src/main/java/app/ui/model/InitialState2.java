package app.ui.model;

import states.BaseState;

public final class InitialState2 extends BaseState {
    public static final InitialState2 INSTANCE = new InitialState2();

    /**
     * Equality is by type alone, so any InitialState2 matches INSTANCE and the constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof InitialState2) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -2014046576;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
