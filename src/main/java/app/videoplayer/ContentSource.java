package app.videoplayer;

import org.json.JSONObject;

import adsession.AdSession;
import app.core2.MultiTypeHolder;
import app.prefs.PreferencesStorage;
import json.JsonUtils;
import selsano.view.common.videoplayer.PlaybackListener;
import validation.Preconditions;

/**
 * One holder class for several roles, told apart by kind: the use case over an API service that
 * the view models keep (kind 10 the home data source, 21 the DataRepository, 22 the login
 * MultiSourceRepository, read back through value), the ci repository pairing a MultiTypeHolder
 * with the stored preferences (kind 0), the OMID media events of one ad session (kind 1,
 * create/start/setVolume) and the playback listener ShortExploreView gives its shorts player
 * (kind 11).
 */
public final class ContentSource implements PlaybackListener {
    public final int kind;
    public final Object value;
    public final PreferencesStorage preferences;
    public final Object adSession;

    public ContentSource(Object value, int kind) {
        this.kind = kind;
        this.value = value;
        this.preferences = null;
        this.adSession = null;
    }

    public ContentSource(MultiTypeHolder repository, PreferencesStorage preferences) {
        this.kind = 0;
        this.value = repository;
        this.preferences = preferences;
        this.adSession = null;
    }

    private ContentSource(AdSession adSession) {
        this.kind = 1;
        this.value = null;
        this.preferences = null;
        this.adSession = adSession;
    }

    /** The repository of the use-case role (ShowDetailLoader reads it as repository). */
    public final Object getRepository() {
        return value;
    }

    /** The media events of the given ad session. */
    public static ContentSource create(AdSession adSession) {
        Preconditions.checkNotNull(adSession, "AdSession is null");
        return new ContentSource(adSession);
    }

    /** Publishes "start" with the ad's duration and the player's volume. */
    public final void start(float duration, float volume) {
        if (duration <= 0.0f) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        checkVolume(volume);
        AdSession session = (AdSession) this.adSession;
        Preconditions.checkSessionActive(session);
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "duration", duration);
        JsonUtils.put(object, "mediaPlayerVolume", volume);
        session.publisher.publishMediaEvent("start", object);
    }

    /** Publishes "volumeChange" with the player's volume. */
    public final void setVolume(float volume) {
        checkVolume(volume);
        AdSession session = (AdSession) this.adSession;
        Preconditions.checkSessionActive(session);
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "mediaPlayerVolume", volume);
        session.publisher.publishMediaEvent("volumeChange", object);
    }

    private static void checkVolume(float volume) {
        if (volume < 0.0f || volume > 1.0f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }

    // Kind 11: the shorts player keeps this as its callback but never calls it, so nothing runs.
    @Override
    public final void onProgress(int currentTime, int duration) {
    }

    @Override
    public final void onEnded() {
    }

    @Override
    public final void onFirstFrame() {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }
}
