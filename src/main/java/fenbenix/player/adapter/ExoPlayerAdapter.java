/*
 * Adapts ExoPlayer callbacks into ad-tracking reports for an HLS stream. Video size, play/pause
 * and volume callbacks become TrackingEvent reports on the PlaybackSession held in listener. Each
 * report is stamped with the player position plus the playlist's start offset. The first
 * onPlaylistLoaded call builds that session and links it to this adapter in both directions, so
 * events arriving before then are dropped. Every playlist load also recomputes the offset and
 * turns each #EXT-X-DATERANGE tag into an AdTracker, which is queued on the session and started on
 * its executor.
 */
package fenbenix.player.adapter;

import app.ads.AdTracker;
import app.ads.BackgroundTask;
import app.ads.TrackingEvent;
import app.ads.VideoOrientation;

import app.predict.DelayedRunnable;

import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.i_2;

import events.PlaybackListener;
import events.PlayerEventSink;

import com.melrino.fenbenix.exo.player.PlayerBridge;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.gms.internal.ads.kr;

import config.SessionConfig;

import logging.Logger;

import player.PlayerCallback;
import player.ResizeMode;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import session.SessionListener;

import session.PlaybackSession;
import session.SessionPlaybackListener;

import player.PlayerHolder;

public final class ExoPlayerAdapter implements PlayerCallback {

    // Player Initialization definitions
    public final PlayerHolder holder;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the adapter.
     */
    public final Handler handler = new Handler();
    public final String stitcherId;
    public final kr sessionManager;
    /**
     * Becomes true when the volume reaches zero, so that UNMUTE is reported only after a MUTE and
     * not on every non-zero change.
     */
    public boolean muted = false;

    /**
     * Last known fullscreen state; events are reported only when a size change flips it.
     */
    public boolean fullscreen = false;
    /**
     * Stays null until onPlaylistLoaded creates a session; every tracking call checks it first and
     * casts it to PlaybackSession.
     */
    public PlayerEventSink listener;
    /**
     * Playlist start time in milliseconds, added to the player position so timestamps line up with
     * the stream timeline; it is recomputed on every playlist load.
     */
    public long hlsOffsetMs = 0L;

    public ExoPlayerAdapter(
            final PlayerHolder holder,
            final kr sessionManager,
            String originStitcherId
    ) {
        // The runnable receives this adapter and is posted once, half a second after construction,
        // at the end of the constructor.
        DelayedRunnable delayedRunnable = new DelayedRunnable(this, 16);
        this.holder = holder;
        this.sessionManager = sessionManager;
        this.stitcherId = originStitcherId;
        kr.j.u("Fenbenix: ExoPlayerAdapter");

        PlayerBridge bridge = (PlayerBridge) holder.bridge;

        // Registers a session listener on the bridge's listener list, using addIfAbsent rather
        // than a plain add.
        bridge.listeners.addIfAbsent(new SessionListener(this));

        ((ExoPlayer) bridge.player).setVolume(1.0F);

        handler.postDelayed(delayedRunnable, 500L);
    }

    @Override
    public final void onVideoSizeChanged(int lastWidth, int lastHeight) {
        // Only transitions are reported: repeated sizes on the same side of the fullscreen test
        // change nothing and send nothing.
        if (isFullscreen(lastWidth, lastHeight)) {
            if (!fullscreen) {
                fullscreen = true;
                if (this.listener != null) {
                    long timestamp = getPlaybackPosition();
                    ((PlaybackSession) listener).trackEvent(TrackingEvent.FULLSCREEN, timestamp);
                }
            }
        } else {
            if (fullscreen) {
                fullscreen = false;
                if (this.listener != null) {
                    long timestamp = getPlaybackPosition();
                    ((PlaybackSession) listener).trackEvent(TrackingEvent.EXIT_FULLSCREEN, timestamp);
                }
            }
        }
    }

    /**
     * The video counts as fullscreen only in ResizeMode.Default and only when it covers the whole
     * display, with the display sides swapped to match the video's orientation.
     */
    public final boolean isFullscreen(int lastWidth, int lastHeight) {
        if ((ResizeMode) holder.resizeMode != ResizeMode.Default) return false;

        VideoOrientation orientation;
        orientation =
                lastWidth > lastHeight
                        ? VideoOrientation.LANDSCAPE
                        : (lastWidth < lastHeight)
                            ? VideoOrientation.PORTAIT
                            : VideoOrientation.SQUARE;

        // Raw system display metrics are used, so the comparison is against the physical screen
        // rather than any parent view.
        int pWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int pHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        switch (orientation) {
            case LANDSCAPE:
                // On a 1080x2400 portrait screen, a 2400x1080 landscape video passes because its
                // width covers the long side (2400) and its height covers the short side (1080).
                if (pHeight > pWidth) return lastWidth >= pHeight && lastHeight >= pWidth;
                return lastWidth >= pWidth && lastHeight >= pHeight;

            case PORTAIT:
                if (pHeight > pWidth) return lastWidth >= pWidth && lastHeight >= pHeight;
                return lastWidth >= pHeight && lastHeight >= pWidth;

            case SQUARE:
                // A square video must reach both screen dimensions as they stand, which means on a
                // non-square display its side has to be at least the longer one.
                return lastWidth >= pWidth && lastHeight >= pHeight;

            default:
                return false;
        }
    }

    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onBuffering() {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        // RESUME is sent whenever playWhenReady becomes true, including the first start, because
        // no previous state is kept.
        if (playWhenReady) {
            if (this.listener != null) {
                long timestamp = getPlaybackPosition();
                ((PlaybackSession) listener).trackEvent(TrackingEvent.RESUME, timestamp);
            }
        } else {
            if (this.listener != null) {
                long timestamp = getPlaybackPosition();
                ((PlaybackSession) listener).trackEvent(TrackingEvent.PAUSE, timestamp);
            }
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        // A zero volume reports MUTE every time it arrives, even when already muted.
        if (volume == 0) {
            if (this.listener != null) {
                long timestamp = getPlaybackPosition();
                ((PlaybackSession) listener).trackEvent(TrackingEvent.MUTE, timestamp);
            }
            this.muted = true;
        } else if (this.muted && volume > 0) {
            if (this.listener != null) {
                long timestamp = getPlaybackPosition();
                ((PlaybackSession) listener).trackEvent(TrackingEvent.UNMUTE, timestamp);
            }
            this.muted = false;
        } else {
            if (this.listener != null) {
                long timestamp = getPlaybackPosition();
                ((PlaybackSession) listener).trackEvent(TrackingEvent.VOLUME_CHANGED, timestamp);
            }
        }
    }

    @Override
    public final void onSeek() {
        Log.d("SeekProcess", "TRUE");
    }

    public final long getPlaybackPosition() {
        long hlsOffsetMs = this.hlsOffsetMs;
        // For example, a player position of 12000 ms with a playlist start of 5000 ms yields
        // 17000.
        return ((ExoPlayer) ((PlayerBridge) holder.bridge).player).getCurrentPosition() + hlsOffsetMs;
    }

    @Override
    public final void onPlaylistLoaded(Object e) {
        PlayerHolder holder = this.holder;
        if (holder == null) return;
        View view = (View) holder.view;
        if ((PlayerBridge) holder.bridge == null) return;

        // The setup block runs only on the first call; pendingInit is cleared even when no session
        // gets created, so it is never retried.
        if (pendingInit) {
            kr.j.u("Fenbenix: readyCallback");
            pendingInit = false;
            kr sessionManager = this.sessionManager;
            ExoPlayerAdapter adapter = (ExoPlayerAdapter) sessionManager.h;
            if (adapter != null) {
                String stitcherId = this.stitcherId;
                // A null or empty stitcher id skips session creation, which leaves listener null
                // and turns off all tracking and ad parsing.
                if (stitcherId != null && !stitcherId.isEmpty()) {
                    String streamId = java.util.Objects.requireNonNull(stitcherId);
                    // The new session is stored on the manager and pushed onto its deque before
                    // any listeners are told about it.
                    PlaybackSession created = (PlaybackSession) (sessionManager.d = new PlaybackSession(
                            (m_2) sessionManager.a,
                            (ExecutorService) sessionManager.b,
                            (SessionConfig) sessionManager.c,
                            streamId,
                            (PlayerHolder) sessionManager.f));
                    ((ArrayDeque) sessionManager.g).push(created);
                    kr.j.u("Fenbenix: initialized for: " + streamId);
                    if ((PlaybackSession) sessionManager.d != null) {
                        for (PlaybackListener playbackListener
                                : (ArrayList<PlaybackListener>) ((m_2) sessionManager.a).b) {
                            playbackListener.onSessionCreated();
                        }
                        PlaybackSession current = (PlaybackSession) sessionManager.d;
                        // Links the session and the adapter both ways, so later callbacks reach
                        // the session through listener.
                        current.adapter = adapter;
                        adapter.listener = current;
                        m_2 registry = current.listenerRegistry;
                        SessionPlaybackListener sessionListener = new SessionPlaybackListener(current);
                        ((ArrayList) registry.b).add(sessionListener);
                    }
                }
            }
            if (view != null) {
                // The initial state is recorded without sending a tracking event, so a later size
                // change only reports a real transition.
                fullscreen = isFullscreen(view.getWidth(), view.getHeight());
            }
        }

        HlsManifest playlistReceived;
        if (e != null) {
            playlistReceived = (HlsManifest) e;
        } else {
            playlistReceived = null;
        }

        // startTimeUs is in microseconds; 5,000,000 becomes 5000 ms. A null manifest resets the
        // offset to zero.
        hlsOffsetMs = playlistReceived != null ? playlistReceived.mediaPlaylist.startTimeUs / 1000L : 0L;

        HlsManifest manifest;
        if (e != null) {
            manifest = (HlsManifest) e;
        } else {
            manifest = null;
        }

        if (manifest != null) {
            List<String> tags = manifest.mediaPlaylist.tags;

            tagLoop:
            for (int i1 = 0; i1 < tags.size(); i1++) {
                // DATERANGE tags are handled only while a session is attached; otherwise they are
                // passed over without being parsed.
                if (tags.get(i1).startsWith("#EXT-X-DATERANGE")) {
                    if (this.listener != null) {
                        String tag = tags.get(i1);
                        PlaybackSession session = (PlaybackSession) this.listener;
                        m_2 registry = session.listenerRegistry;

                        HashMap attributes = new HashMap<>();
                        ArrayList separators = new ArrayList<>();
                        ArrayList entries = new ArrayList<>();

                        // Find the commas that separate attributes, skipping those inside quoted values
                        int start = tag.indexOf(":") + 1;
                        int inQuotes = 0;
                        int escaped = 0;
                        for (int pos = start; pos < tag.length(); pos++) {
                            if (inQuotes != 0) {
                                if (escaped != 0) {
                                    escaped = 0;
                                } else {
                                    char charAt = tag.charAt(pos);
                                    if (charAt == '\\') {
                                        // A backslash inside quotes makes the next character count
                                        // as literal, so an escaped quote does not close the
                                        // string.
                                        escaped = 1;
                                    } else if (charAt == '"') {
                                        inQuotes = 0;
                                    }
                                }
                            } else {
                                char charAt = tag.charAt(pos);
                                if (charAt == ',') {
                                    separators.add(Integer.valueOf(pos));
                                } else if (charAt == '"') {
                                    inQuotes = 1;
                                }
                            }
                        }
                        if (inQuotes != 0) {
                            // An Error, rather than an exception, propagates out of
                            // onPlaylistLoaded and stops processing of the remaining tags.
                            throw new Error("UNCLOSED_QUOTED_STRING");
                        }

                        for (Integer separator : (ArrayList<Integer>) separators) {
                            int index = separator;
                            entries.add(tag.substring(start, index));
                            start = index + 1;
                        }
                        // The text after the last comma becomes the final entry; for
                        // ID="42",X-FENBENIX-DUR="30" the entries are ID="42" and
                        // X-FENBENIX-DUR="30".
                        entries.add(tag.substring(start));

                        for (String entry : (ArrayList<String>) entries) {
                            int equalsIndex = entry.indexOf("=");
                            int quoteIndex = entry.indexOf("\"");
                            // An entry is accepted only when an equals sign appears before any
                            // quote; the name is trimmed, but the value keeps its whitespace and
                            // quotes until they are stripped later.
                            if (equalsIndex != -1 && (quoteIndex == -1 || quoteIndex >= equalsIndex)) {
                                String name = entry.substring(0, equalsIndex).trim();
                                equalsIndex++;
                                String value = entry.substring(equalsIndex);
                                if (name != null && !name.isEmpty()) {
                                    if (!value.isEmpty()) {
                                        if (!attributes.containsKey(name)) {
                                            attributes.put(name, value);
                                            continue;
                                        }
                                        Logger.error(attributes, "MULTIPLE_ATTRIBUTE_NAME_INSTANCES: ");
                                        // Each malformed entry returns from the whole method, not
                                        // just this tag, so any later tags in the playlist are not
                                        // processed.
                                        return;
                                    }
                                    Logger.error(attributes, "MISSING_ATTRIBUTE_VALUE: ");
                                    return;
                                }
                                Logger.error(attributes, "MISSING_ATTRIBUTE_NAME: ");
                                return;
                            }
                            Logger.error(attributes, "MISSING_ATTRIBUTE_SEPARATOR: ");
                            return;
                        }

                        long startDate;
                        try {
                            String startDateText = ((String) attributes.get("START-DATE")).replace("\"", "");
                            // Parses to whole seconds in UTC; DateFormat.parse reads from the
                            // start of the text and ignores trailing characters such as fractional
                            // seconds.
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date = format.parse(startDateText);
                            startDate = date != null ? date.getTime() : 0L;
                        } catch (ParseException exception) {
                            exception.printStackTrace();
                            // An unparseable start date falls back to 0 instead of dropping the
                            // ad.
                            startDate = 0L;
                        }

                        // X-FENBENIX-DUR, X-FENBENIX-SID and ID must be present. Duration must parse as
                        // an int and ID as a long. X-FENBENIX-TYPE is optional and becomes null when
                        // absent.
                        int duration = Integer.parseInt(((String) attributes.get("X-FENBENIX-DUR")).replace("\"", ""));
                        String sessionId = ((String) attributes.get("X-FENBENIX-SID")).replace("\"", "");
                        long id = Long.parseLong(((String) attributes.get("ID")).replace("\"", ""));
                        String type = attributes.get("X-FENBENIX-TYPE") != null
                                ? ((String) attributes.get("X-FENBENIX-TYPE")).replace("\"", "") : null;

                        AdTracker tracker = new AdTracker(duration, id, startDate, sessionId, type);
                        tracker.callbacks = registry;
                        tracker.trackingEvents = new HashMap<>();
                        // Integer division truncates: a duration of 30 gives a quarter of 7, so
                        // the offsets become 7, 14 and 21.
                        int quarter = duration / 4;
                        tracker.startOffset = quarter;
                        tracker.firstQuartileOffset = quarter * 2;
                        tracker.midpointOffset = quarter * 3;

                        ArrayDeque ads = session.ads;
                        Iterator iterator = ads.iterator();
                        // Scans the queued ads for a matching id; the tracker is added only when
                        // the iterator runs out without finding one.
                        do {
                            if (!iterator.hasNext()) {
                                ads.add(tracker);
                                ArrayList registeredListeners = (ArrayList) registry.b;
                                if (registeredListeners != null) {
                                    for (PlaybackListener playbackListener
                                            : (ArrayList<PlaybackListener>) registeredListeners) {
                                        playbackListener.onAdEvent(new i_2(tracker.createEvent(), 1, 0L));
                                    }
                                }

                                // At most one ad is evicted per new tag: the head of the queue,
                                // and only when its offset is below the negated maxAge.
                                if (ads.peek() != null && ((AdTracker) ads.peek()).offset < 0L - session.maxAge) {
                                    AdTracker expired = (AdTracker) ads.poll();
                                    if (expired != null) {
                                        expired.reset();
                                    }
                                }

                                Executor executor = session.executor;
                                String streamId = session.streamId;
                                String url = (String) session.settings.url;
                                // The started flag keeps a tracker from being handed to the
                                // executor more than once.
                                if (tracker.started) {
                                    continue tagLoop;
                                }
                                tracker.started = true;
                                executor.execute(new BackgroundTask(0, tracker, tracker, url, streamId));
                                continue tagLoop;
                            }
                        } while (((AdTracker) iterator.next()).id != tracker.id);

                        // An ad with the same id is already queued
                        tracker.reset();
                    }
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException e) {
        // Errors are only logged; playback state and tracking are left as they are.
        kr.j.r("Player Error: " + e.getMessage());
    }

    /**
     * Starts true so that the first onPlaylistLoaded call performs session setup.
     */
    public boolean pendingInit = true;
}
