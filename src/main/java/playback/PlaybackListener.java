package playback;

/** Playback callback role of CodecAndPushHelper: its no-argument p() (which does nothing there). */
public interface PlaybackListener {
    void p();
}
