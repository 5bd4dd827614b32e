/*
 * Singleton initial state whose equality is by type alone, so any instance equals INSTANCE, with a
 * fixed hash and the text Initial.
 */
package app.state.error;

import com.bumptech.glide.f_2;

public final class InitialState extends f_2 {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof InitialState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1755204922;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
