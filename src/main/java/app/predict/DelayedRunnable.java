package app.predict;

import app.ads.AdTracker;
import fenbenix.player.adapter.ExoPlayerAdapter;
import session.PlaybackSession;

/**
 * A runnable posted for later, told apart by kind. Kind 16: posted once by ExoPlayerAdapter, 500 ms
 * after it is built: the ad playing at the adapter's position (if a session exists yet) gets a
 * progress tick. Kind 11 (ChoreographerUtil's frame wait from a background thread) is its owner's
 * to write.
 */
public final class DelayedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                ExoPlayerAdapter adapter = (ExoPlayerAdapter) owner;
                if (adapter.listener instanceof PlaybackSession) {
                    PlaybackSession session = (PlaybackSession) adapter.listener;
                    long position = adapter.getPlaybackPosition();
                    AdTracker ad = session.createState(position);
                    session.state = ad;
                    if (ad != null) {
                        ad.onProgress(position);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
