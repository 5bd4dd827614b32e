package state;

/** A stored state; a newer version replaces an older one. */
public abstract class State {
    public long getVersion() {
        return 0L;
    }
}
