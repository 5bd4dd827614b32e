package session;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import app.ads.AdTracker;
import app.ads.TrackingEvent;
import com.google.android.gms.auth.api.signin.internal.m_2;
import events.PlaybackListener;
import events.PlayerEventSink;
import fenbenix.player.adapter.ExoPlayerAdapter;

/**
 * One Fenbenix stream session, created by ExoPlayerAdapter on the first playlist load. It keeps the
 * ads found in the playlist (oldest first), the listener registry (m_2.b holds the
 * PlaybackListeners), the adapter whose position it reads, and the ad currently on screen (state).
 */
public final class PlaybackSession implements PlayerEventSink {
    public final m_2 listenerRegistry;
    public final ExecutorService executor;
    public final config.SessionConfig settings;
    public final String streamId;
    public final Object holder;
    public final ArrayDeque ads = new ArrayDeque();
    /** How long a started ad stays queued (ExoPlayerAdapter drops older heads). */
    public long maxAge;
    public ExoPlayerAdapter adapter;
    /** The ad whose window held the last looked-up position, or null. */
    public AdTracker state;

    public PlaybackSession(m_2 listenerRegistry, ExecutorService executor, config.SessionConfig settings, String streamId, Object holder) {
        this.listenerRegistry = listenerRegistry;
        this.executor = executor;
        this.settings = settings;
        this.streamId = streamId;
        this.holder = holder;
    }

    /** The adapter's playback position, or null before the adapter is wired. */
    public PositionSource getPlayer() {
        ExoPlayerAdapter current = adapter;
        return current == null ? null : current::getPlaybackPosition;
    }

    public ListenerHolder getListenerHolder() {
        return new ListenerHolder(listenerRegistry);
    }

    /**
     * The queued ad whose window (start to end, both inclusive) holds the position, or null.
     */
    public AdTracker createState(long position) {
        Iterator iterator = ads.iterator();
        while (iterator.hasNext()) {
            AdTracker ad = (AdTracker) iterator.next();
            if (position >= ad.startTime && position <= ad.getEndTime()) {
                return ad;
            }
        }
        return null;
    }

    /**
     * A player event at a position goes to the ad playing there, measured from the ad's start;
     * outside every ad it is dropped.
     */
    @Override
    public void trackEvent(TrackingEvent event, long position) {
        AdTracker ad = createState(position);
        if (ad != null) {
            ad.fireEvent(event, position - ad.startTime);
        }
    }

    /** Where the session reads the stream position from (ms). */
    public interface PositionSource {
        long getPlaybackPosition();
    }

    /** The registry's PlaybackListener list (m_2.b), or null before any was added. */
    public static final class ListenerHolder {
        private final m_2 registry;

        ListenerHolder(m_2 registry) {
            this.registry = registry;
        }

        public ArrayList<PlaybackListener> getListeners() {
            return registry == null ? null : (ArrayList<PlaybackListener>) registry.b;
        }
    }
}
