package app.cookie;

/** Names the log lines of the tracker's write of its ids to the panel meter's provider. */
public final class BroadcasterIdWriter {
    private BroadcasterIdWriter() {
    }
}
