package app.tracking;

/**
 * What the session's listeners (m_2.b) hear from an ad's tracker when the stream is paused or
 * resumed: an ad event (androidx.recyclerview.widget.i_2) with the ad's snapshot and the position.
 */
public interface PlaybackListener {
    default void onPause(Object event) {
    }

    default void onResume(Object event) {
    }
}
