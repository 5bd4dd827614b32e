package session;

import events.PlaybackListener;

/**
 * The session's own entry in its listener registry (ExoPlayerAdapter adds it when the session is
 * wired). Its callbacks do no work of their own: the session's ads are tracked through trackEvent.
 */
public final class SessionPlaybackListener implements PlaybackListener {
    public final PlaybackSession session;

    public SessionPlaybackListener(PlaybackSession session) {
        this.session = session;
    }

    @Override
    public void onSessionCreated() {
    }

    @Override
    public void onAdEvent(Object event) {
    }

    @Override
    public void onEvent(String clickThroughUrl) {
    }
}
