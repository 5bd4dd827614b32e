/*
 * Drives an OMID measurement session for one ad: trackEvent turns each TrackingEvent into a media
 * event, a volume report or a session finish on the objects held in adSession. State gates each
 * call: while Started the call is handed to a DeferredTrackRunnable posted 100 ms later, only
 * Completed reaches the session, and any other state drops it. Progress events are deduplicated
 * through trackedEvents, and once finished is set only OMSDK_SESSION_FINISHED passes.
 * SessionRunnable shares this object to end the session later, either twenty minutes after the
 * impression or one second after completion.
 */
package app.ads;

import adsession.AdSession;

import android.os.Handler;
import android.os.Looper;

import app.analytics.TypedHolder;
import app.navigation.ViewModelLazy;
import app.videoplayer.ContentSource;

import com.melrino.fenbenix.exo.player.PlayerBridge;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.internal.ads.kr;
import com.iab.omid.library.melrino.adsession.media.InteractionType;
import com.iab.omid.library.melrino.adsession.media.PlayerState;

import json.JsonUtils;

import omid.RequestState;

import validation.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class OmidSessionTracker {
    /**
     * Bundle of session objects (adSession, contentSource, analytics, player); it stays null until
     * assigned elsewhere, and while it is null trackEvent only does its bookkeeping.
     */
    public ViewModelLazy adSession;
    public final String contentUrl;
    /**
     * Set when COMPLETED is handled or when the impression timeout fires while a session is held.
     */
    public boolean finished = false;
    /**
     * Bound to the main looper, so the post-completion finish runs on the main thread whatever
     * thread called trackEvent; OMSDK_SESSION_FINISHED removes that callback from this same
     * handler.
     */
    public final Handler handler;
    /**
     * The finish scheduled after COMPLETED, kept so that OMSDK_SESSION_FINISHED can cancel it once
     * it has finished the session itself.
     */
    public SessionRunnable pendingFinish;
    /**
     * Started defers the event, Completed dispatches it, and any other value drops it.
     */
    public RequestState state;
    public final String vendorKey;
    public final List verificationResources;
    /**
     * Progress events already handled, dense numbers 1 to 7 only.
     */
    public final ArrayList<TrackingEvent> trackedEvents = new ArrayList<>();

    /**
     * Starts in Pending, where trackEvent ignores every event until the state is changed
     * elsewhere.
     */
    public OmidSessionTracker(String str, String str2, List list) {
        this.contentUrl = str;
        this.vendorKey = str2;
        this.verificationResources = list;
        this.handler = new Handler(Looper.getMainLooper());
        this.state = RequestState.Pending;
    }

    public final void trackEvent(TrackingEvent trackingEvent, AdTracker adTracker) {
        ArrayList<TrackingEvent> collection = this.trackedEvents;
        // Checked first so each progress event is forwarded at most once; for example, a second
        // FIRST_QUARTILE returns here without touching the session.
        if (collection.indexOf(trackingEvent) >= 0) {
            return;
        }
        // After completion or the impression timeout, every event except the explicit
        // session-finish event is ignored.
        if (this.finished && trackingEvent != TrackingEvent.OMSDK_SESSION_FINISHED) {
            return;
        }
        if (this.state == RequestState.Started) {
            // retry once the session has left the starting state
            new Handler().postDelayed(new DeferredTrackRunnable(this, trackingEvent, adTracker, 0), 100L);
            return;
        }
        // In a state other than Started or Completed the event is lost, not queued.
        if (this.state == RequestState.Completed) {
            TrackingEvent trackingEvent2 = TrackingEvent.IMPRESSION;
            // A non-impression event that arrives before any impression first makes a recursive
            // IMPRESSION call; for example, a first PAUSE sends IMPRESSION and then PAUSE.
            if (trackingEvent != trackingEvent2 && !collection.contains(trackingEvent2)) {
                trackEvent(trackingEvent2, adTracker);
            }
            // The same table serves twice below: once to pick what gets recorded and once to
            // dispatch.
            int[] switchMap = ExtendedEventSwitchMap.$SwitchMap$ads$TrackingEvent;
            switch (switchMap[trackingEvent.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // Recorded before dispatch, so even if publishing throws below, the event
                    // counts as sent and a repeat is dropped.
                    collection.add(trackingEvent);
                    break;
                default:
                    break;
            }
            ViewModelLazy viewModelLazy = this.adSession;
            // Without a session the event is only recorded.
            if (viewModelLazy != null) {
                ContentSource contentSource = (ContentSource) viewModelLazy.contentSource;
                try {
                    switch (switchMap[trackingEvent.ordinal()]) {
                        // Starts the media session with the ad's duration and the ExoPlayer's
                        // current volume, then posts a mode 0 SessionRunnable 1,200,000 ms (20
                        // minutes) later on a Handler bound to the calling thread's looper, which
                        // ends the session if one is still held.
                        case 1:
                            ((TypedHolder) viewModelLazy.analytics).publishImpressionEvent();
                            contentSource.start(adTracker.duration, ((ExoPlayer) ((PlayerBridge) viewModelLazy.player).player).getVolume());
                            kr.j.q("OMID - Impression");
                            new Handler().postDelayed(new SessionRunnable(this, 0), 1200000L);
                            return;
                        // Each publish below is preceded by Preconditions.checkSessionActive, and
                        // any exception it or the publish raises lands in the catch at the end.
                        case 4: {
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            session.publisher.publishMediaEvent("firstQuartile", null);
                            kr.j.q("OMID - First Quartile");
                            return;
                        }
                        case 5: {
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            session.publisher.publishMediaEvent("midpoint", null);
                            kr.j.q("OMID - MidPoint");
                            return;
                        }
                        case 6: {
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            session.publisher.publishMediaEvent("thirdQuartile", null);
                            kr.j.q("OMID - Third Quartile");
                            return;
                        }
                        // Sets finished before publishing so only OMSDK_SESSION_FINISHED can
                        // follow, then schedules a mode 1 SessionRunnable one second later on the
                        // main-looper handler and keeps it in pendingFinish so it can be
                        // cancelled.
                        case 7: {
                            this.finished = true;
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            session.publisher.publishMediaEvent("complete", null);
                            kr.j.q("OMID - Completed");
                            SessionRunnable sessionRunnable = new SessionRunnable(this, 1);
                            this.pendingFinish = sessionRunnable;
                            this.handler.postDelayed(sessionRunnable, 1000L);
                            return;
                        }
                        // Finishes the session at once and cancels any pending post-completion
                        // finish, but leaves adSession set; because this event is exempt from the
                        // finished gate and never recorded, this path can run more than once.
                        case 8:
                            kr.j.q("OMID - OmSDK Session Finished");
                            ViewModelLazy viewModelLazy2 = this.adSession;
                            if (viewModelLazy2 != null) {
                                ((AdSession) viewModelLazy2.adSession).finish();
                            }
                            SessionRunnable sessionRunnable2 = this.pendingFinish;
                            if (sessionRunnable2 != null) {
                                this.handler.removeCallbacks(sessionRunnable2);
                                return;
                            }
                            return;
                        case 9: {
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            session.publisher.publishMediaEvent("pause", null);
                            kr.j.q("OMID - Pause");
                            return;
                        }
                        case 10: {
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            session.publisher.publishMediaEvent("resume", null);
                            kr.j.q("OMID - Resume");
                            return;
                        }
                        // Mute reports a volume of 0 to the content source without touching the
                        // player, while unmute and volume changes report the ExoPlayer's current
                        // volume.
                        case 11:
                            contentSource.setVolume(0.0f);
                            kr.j.q("OMID - Mute");
                            return;
                        case 12:
                            contentSource.setVolume(((ExoPlayer) ((PlayerBridge) viewModelLazy.player).player).getVolume());
                            kr.j.q("OMID - Unmute");
                            return;
                        case 13:
                            contentSource.setVolume(((ExoPlayer) ((PlayerBridge) viewModelLazy.player).player).getVolume());
                            kr.j.q("OMID - Volume Changed " + ((ExoPlayer) ((PlayerBridge) viewModelLazy.player).player).getVolume());
                            return;
                        // Fullscreen and exit fullscreen publish playerStateChange with a JSON
                        // payload whose state is FULLSCREEN or NORMAL.
                        case 14: {
                            PlayerState playerState = PlayerState.FULLSCREEN;
                            Preconditions.checkNotNull(playerState, "PlayerState is null");
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            JSONObject object = new JSONObject();
                            JsonUtils.put(object, "state", playerState);
                            session.publisher.publishMediaEvent("playerStateChange", object);
                            kr.j.q("OMID - Fullscreen");
                            return;
                        }
                        case 15: {
                            PlayerState playerState = PlayerState.NORMAL;
                            Preconditions.checkNotNull(playerState, "PlayerState is null");
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            JSONObject object = new JSONObject();
                            JsonUtils.put(object, "state", playerState);
                            session.publisher.publishMediaEvent("playerStateChange", object);
                            kr.j.q("OMID - Exit Fullscreen");
                            return;
                        }
                        // A click is published as adUserInteraction with interaction type CLICK.
                        case 16: {
                            InteractionType interactionType = InteractionType.CLICK;
                            Preconditions.checkNotNull(interactionType, "InteractionType is null");
                            AdSession session = (AdSession) contentSource.adSession;
                            Preconditions.checkSessionActive(session);
                            JSONObject object = new JSONObject();
                            JsonUtils.put(object, "interactionType", interactionType);
                            session.publisher.publishMediaEvent("adUserInteraction", object);
                            kr.j.q("OMID - Click");
                            return;
                        }
                        // CREATIVE_VIEW and START (numbers 2 and 3) end here, recorded above but
                        // with nothing published.
                        default:
                            return;
                    }
                } catch (Exception e) {
                    kr.j.r("OMID - " + e.getMessage());
                }
            }
        }
    }
}
