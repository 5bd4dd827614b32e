package events;

/**
 * Listener of a Fenbenix ad session (kept in the session's registry list): told when the session
 * is created, when an ad event happens, and (onEvent) when the ad overlay was clicked, with the ad's
 * click-through URL or null.
 */
public interface PlaybackListener extends app.tracking.PlaybackListener {
    void onSessionCreated();

    void onAdEvent(Object event);

    void onEvent(String clickThroughUrl);
}
