package app.ui.model;

import states.BaseState;

public final class UserImageInitialState extends BaseState {
    public static final UserImageInitialState INSTANCE = new UserImageInitialState();

    /**
     * Equality is by type alone, so any UserImageInitialState matches INSTANCE and the constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof UserImageInitialState) ? false : true;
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
