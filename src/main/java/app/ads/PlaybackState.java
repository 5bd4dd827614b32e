package app.ads;

/**
 * The five values that place one ad in the stream: its length, where it starts, the offset its
 * progress is measured from, its id and the session it belongs to. AdTracker adds the tracking
 * state on top; AdTracker.snapshot copies just these.
 */
public class PlaybackState {
    public int duration;
    public long startTime;
    public long offset;
    public String id;
    public String sessionId;

    public PlaybackState(int duration, long startTime, long offset, String id, String sessionId) {
        this.duration = duration;
        this.startTime = startTime;
        this.offset = offset;
        this.id = id;
        this.sessionId = sessionId;
    }
}
