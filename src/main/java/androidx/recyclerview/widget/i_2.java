package androidx.recyclerview.widget;

/**
 * A Fenbenix ad event as the session's listeners get it: the ad's state (a PlaybackState snapshot),
 * the event kind (1 an ad event) and the stream position it happened at (0 when none).
 */
public final class i_2 {
    public final Object state;
    public final int kind;
    public final long position;

    public i_2(Object state, int kind, long position) {
        this.state = state;
        this.kind = kind;
        this.position = position;
    }
}
