package state;

/** A stored value with the version it was stored under. */
public final class StoreHolder extends State {
    public final Object value;
    public final long version;

    public StoreHolder(Object value, long version) {
        this.value = value;
        this.version = version;
    }

    @Override
    public long getVersion() {
        return version;
    }
}
