package events;

import app.ads.TrackingEvent;

/**
 * Where ExoPlayerAdapter sends the player's tracking events (fullscreen, pause, mute ...) with the
 * playback position: the current PlaybackSession.
 */
public interface PlayerEventSink {
    void trackEvent(TrackingEvent event, long position);
}
