/*
 * Pairs a visibility with a random id drawn once per instance. Because equals and hashCode include
 * that id, two states built with the same visibility are almost never equal.
 */
package app.galvanix.stream;

import java.util.Random;

public final class LoadingState {
    public final Visibility show;
    public final int uniqueId;

    /**
     * Only bit 0 of the mask is read: masks 1 and 3 give DEFAULT whatever was passed, while masks
     * 0 and 2 keep the given visibility.
     */
    public LoadingState(Visibility show, int i) {
        // Bit 0 of the mask selects the default visibility.
        Visibility visibility = (i & 1) != 0 ? Visibility.DEFAULT : show;
        Random random = new Random();
        this.show = visibility;
        this.uniqueId = random.nextInt();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return this.show == loadingState.show && this.uniqueId == loadingState.uniqueId;
    }

    @Override
    public final int hashCode() {
        // The sum is plain int arithmetic and wraps on overflow.
        return this.uniqueId + (this.show.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LoadingState(show=" + this.show + ", uniqueId=" + this.uniqueId + ")";
    }
}
