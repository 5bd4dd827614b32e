/*
 * Tracks one ad's playback and sends its tracking beacons. parseEvents fills trackingEvents with a
 * queue of URLs for each TrackingEvent, and also sets the click URL and verification entries.
 * onProgress maps a playback position to the event whose window it falls in and calls fireEvent.
 * fireEvent also sends any impression and start beacons not yet sent, as asynchronous GETs through
 * the shared HTTP client, and tells the listeners held in callbacks. After COMPLETED has fired,
 * every later fireEvent returns at once.
 */
package app.ads;

import android.os.Build;
import android.util.Pair;

import app.callbacks.TrackingCallback;
import app.network.HttpClientHolder;
import app.tracking.PlaybackListener;
import app.tracking.TrackingListener;
import com.google.android.gms.auth.api.signin.internal.m_2;

import java.time.Instant;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdTracker extends PlaybackState {
    /**
     * Verification entries from the "adVerification" key, in reverse array order. It is null when
     * no usable entries were found, and reset sets it back to null.
     */
    public ArrayDeque adVerifications;
    /**
     * Set from the first CLICK_URL entry while still null. Any non-empty CLICK_THROUGH value
     * overwrites it.
     */
    public String clickUrl;
    public m_2 callbacks;
    /**
     * Set by fireEvent after COMPLETED is dispatched. Nothing here clears it, so the tracker stops
     * firing for good.
     */
    public boolean completed;
    public boolean parsed;
    /**
     * These three are upper bounds of the onProgress windows, in offset-shifted position units.
     * Below startOffset fires START, below firstQuartileOffset fires FIRST_QUARTILE, and below
     * midpointOffset fires MID_POINT.
     */
    public int firstQuartileOffset;
    public int midpointOffset;
    public int startOffset;
    /**
     * Maps TrackingEvent to EventQueueState. No method here creates the map, so it must be
     * assigned before parseEvents or fireEvent runs.
     */
    public HashMap trackingEvents;
    /** Set once its event look-up (BackgroundTask kind 0) was submitted. */
    public boolean started;

    /**
     * Only the base playback fields are set. Every tracking field keeps its default (null, false
     * or 0) until it is parsed or assigned.
     */
    public AdTracker(int duration, long startTime, long offset, String id, String sessionId) {
        super(duration, startTime, offset, id, sessionId);
    }

    /**
     * An event is added only if parseEvents registered it, it is not active, and it is not already
     * listed. So fireEvent(START) still collects START only once.
     */
    public final void collectPendingEvent(ArrayList pending, TrackingEvent trackingEvent) {
        EventQueueState eventQueueState = (EventQueueState) this.trackingEvents.get(trackingEvent);
        if (this.trackingEvents.containsKey(trackingEvent) && eventQueueState != null && !eventQueueState.active && !pending.contains(trackingEvent)) {
            pending.add(trackingEvent);
        }
    }

    public final void fireEvent(TrackingEvent trackingEvent, long position) {
        if (this.completed) {
            return;
        }
        // The clamped value feeds the macro and the tick parameter; for example, duration 30000
        // and position 30500 give 30000. Pause and resume listeners get the raw position instead.
        long min = Math.min(position, this.duration);
        ArrayList pending = new ArrayList();
        // Impression and start are collected first, in that order. So if the first progress call
        // lands at the midpoint, both are still sent before the midpoint beacon.
        collectPendingEvent(pending, TrackingEvent.IMPRESSION);
        collectPendingEvent(pending, TrackingEvent.START);
        collectPendingEvent(pending, trackingEvent);
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                TrackingEvent pendingEvent = (TrackingEvent) next;
                EventQueueState eventQueueState = (EventQueueState) this.trackingEvents.get(pendingEvent);
                if (eventQueueState != null) {
                    ArrayDeque queue = eventQueueState.queue;
                    // With an empty queue nothing is sent and the state stays inactive, but the
                    // listeners below are still told of the event.
                    if (!(eventQueueState.active || queue.size() <= 0)) {
                        // State is marked before sending. The seven one-shot events, which
                        // parseEvents flags as completed, become active and are never collected
                        // again. Other events, such as click or pause, stay inactive and resend
                        // their URLs on every call.
                        eventQueueState.active = eventQueueState.completed;
                        Iterator pairs = queue.iterator();
                        while (pairs.hasNext()) {
                            Pair pair = (Pair) pairs.next();
                            String template = (String) pair.second;
                            // Only one macro is replaced per URL, and [AD_MT] wins over
                            // [timestamp]. Either one counts only if it appears after the first
                            // character. [AD_MT] gets the clamped position; [timestamp] gets the
                            // current Unix time in seconds, read through Instant on API 26 and
                            // later.
                            template = template.indexOf("[AD_MT]") > 0 ? template.replace("[AD_MT]", Long.toString(min)) : template.indexOf("[timestamp]") > 0 ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? template.replace("[timestamp]", Long.toString(Instant.now().getEpochSecond())) : template.replace("[timestamp]", Long.toString(System.currentTimeMillis() / 1000)) : template;
                            // The template must already have a query string; "...?a=1" becomes
                            // "...?a=1&fenbenix_tick=30000".
                            String url = template.concat("&fenbenix_tick=").concat(String.valueOf(min));
                            java.util.Objects.requireNonNull(url);
                            // Each beacon is its own asynchronous call. Its User-Agent is the one
                            // passed to the parseEvents call that created this event's state.
                            Call call = HttpClientHolder.get().newCall(new Request.Builder().url(url).header("User-Agent", eventQueueState.lastEventId).build());
                            TrackingCallback callback = new TrackingCallback(pair, 1);
                            call.enqueue(callback);
                        }
                    }
                }
                // Tracking listeners in the c list hear every pending event, whether or not it had
                // URLs to send.
                m_2 listeners = this.callbacks;
                if (listeners != null) {
                    ArrayList trackingListeners = (ArrayList) listeners.c;
                    if (trackingListeners != null) {
                        Iterator listenerIterator = trackingListeners.iterator();
                        while (listenerIterator.hasNext()) {
                            TrackingListener trackingListener = (TrackingListener) listenerIterator.next();
                            if (trackingListener != null) {
                                trackingListener.onEvent(pendingEvent, this);
                            }
                        }
                    }
                }
                // Set only after listeners have heard COMPLETED. So they receive it once, and then
                // the early return shuts the tracker down.
                if (pendingEvent == TrackingEvent.COMPLETED) {
                    this.completed = true;
                }
            }
        }
        // These two events reach listeners even when parseEvents registered no URLs for them.
        if (trackingEvent == TrackingEvent.CLICK || trackingEvent == TrackingEvent.VOLUME_CHANGED) {
            m_2 listeners = this.callbacks;
            if (listeners != null) {
                ArrayList trackingListeners = (ArrayList) listeners.c;
                if (trackingListeners != null) {
                    Iterator listenerIterator = trackingListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        TrackingListener trackingListener = (TrackingListener) listenerIterator.next();
                        if (trackingListener != null) {
                            trackingListener.onEvent(trackingEvent, this);
                        }
                    }
                }
            }
        }
        if (trackingEvent == TrackingEvent.PAUSE) {
            m_2 listeners = this.callbacks;
            if (listeners != null) {
                // Pause and resume go to the b list instead. Each listener gets a fresh snapshot
                // and the raw position.
                ArrayList playbackListeners = (ArrayList) listeners.b;
                if (playbackListeners != null) {
                    Iterator listenerIterator = playbackListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ((PlaybackListener) listenerIterator.next()).onPause(new androidx.recyclerview.widget.i_2(snapshot(), 1, position));
                    }
                }
            }
        }
        if (trackingEvent == TrackingEvent.RESUME) {
            m_2 listeners = this.callbacks;
            if (listeners != null) {
                ArrayList playbackListeners = (ArrayList) listeners.b;
                if (playbackListeners != null) {
                    Iterator listenerIterator = playbackListeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ((PlaybackListener) listenerIterator.next()).onResume(new androidx.recyclerview.widget.i_2(snapshot(), 1, position));
                    }
                }
            }
        }
    }

    /**
     * The position is shifted by offset first. Take offset 1000, startOffset 1000,
     * firstQuartileOffset 7500, midpointOffset 15000 and duration 30000. Raw 6000 becomes 5000 and
     * fires FIRST_QUARTILE; raw 21000 becomes 20000 and fires THIRD_QUARTILE; raw 31500 becomes
     * 30500 and fires COMPLETED. Shifted positions above duration + 1000 fire nothing.
     */
    public final void onProgress(long position) {
        int midpoint = this.midpointOffset;
        int firstQuartile = this.firstQuartileOffset;
        position = (long) Math.floor(position - this.offset);
        int start = this.startOffset;
        if (position < ((long) start)) {
            fireEvent(TrackingEvent.START, position);
        } else if (position >= ((long) start) && position < ((long) firstQuartile)) {
            fireEvent(TrackingEvent.FIRST_QUARTILE, position);
        } else if (position < ((long) firstQuartile) || position >= ((long) midpoint)) {
            int duration = this.duration;
            // Past the midpoint, positions below duration fire THIRD_QUARTILE. Positions up to
            // 1000 beyond duration fire COMPLETED.
            if (position < ((long) midpoint) || position >= ((long) duration)) {
                if (position <= ((long) (duration + 1000))) {
                    fireEvent(TrackingEvent.COMPLETED, position);
                }
            } else {
                fireEvent(TrackingEvent.THIRD_QUARTILE, position);
            }
        } else {
            fireEvent(TrackingEvent.MID_POINT, position);
        }
    }

    /**
     * Reads one JSON object whose keys are event names, "adVerification", or click keys. Each
     * event state is created only once, so a second call appends URLs to the existing queues and
     * keeps the first user agent. A JSONException from a malformed event value propagates, leaving
     * parsed false.
     */
    public final void parseEvents(String userAgent, JSONObject json) throws JSONException {
        Iterator keys = json.keys();
        while (true) {
            boolean hasNext = keys.hasNext();
            int urlIndex = 0;
            if (!hasNext) {
                break;
            }
            String key = (String) keys.next();
            String verificationKey = "adVerification";
            if (verificationKey.equals(key)) {
                if (this.adVerifications == null) {
                    // Created empty so the field is non-null even when the value is not an array.
                    // A real array replaces it below.
                    this.adVerifications = new ArrayDeque();
                }
                JSONArray verifications = json.optJSONArray(verificationKey);
                if (verifications != null) {
                    ArrayDeque arrayDeque = new ArrayDeque();
                    for (int index = 0; index < verifications.length(); index++) {
                        // Errors are caught per entry. An entry missing vendor or parameters is
                        // skipped and the rest still load.
                        try {
                            JSONObject verification = verifications.getJSONObject(index);
                            if (verification.optJSONArray("javascriptResource") != null) {
                                JSONArray resources = verification.getJSONArray("javascriptResource");
                                JSONObject resource = null;
                                // Keeps the last resource without browserOptional, or the first
                                // resource if all have it. For [A with it, B without, C with], B
                                // is kept.
                                for (int resourceIndex = 0; resourceIndex < resources.length(); resourceIndex++) {
                                    JSONObject candidate = (JSONObject) resources.opt(resourceIndex);
                                    if (resource == null) {
                                        resource = candidate;
                                    } else if (candidate.opt("browserOptional") == null) {
                                        resource = candidate;
                                    }
                                }
                                String vendor = verification.getString("vendor");
                                String parameters = verification.getString("parameters");
                                TrackingUrl trackingUrl = new TrackingUrl();
                                if (resource != null) {
                                    trackingUrl.url = resource.optString("url");
                                }
                                arrayDeque.push(new OmidSessionTracker(vendor, parameters, Collections.singletonList(trackingUrl)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // An array with no usable entries leaves the field null rather than an empty
                    // deque.
                    ArrayDeque nonEmpty = arrayDeque.isEmpty() ? null : arrayDeque;
                    this.adVerifications = nonEmpty;
                }
            } else {
                JSONArray urls;
                HashMap hashMap = this.trackingEvents;
                TrackingEvent trackingEvent = TrackingEvent.fromName(key);
                // CLICK_URL only supplies clickUrl and gets no event state. Its value must be an
                // array, or getJSONArray throws out of parseEvents.
                if (trackingEvent == TrackingEvent.CLICK_URL) {
                    urls = json.getJSONArray(key);
                    if (urls.length() > 0 && this.clickUrl == null) {
                        this.clickUrl = urls.getString(0);
                    }
                } else {
                    // CLICK_THROUGH accepts a plain string or an array, in which case the first
                    // element is used. It overwrites clickUrl and, unlike CLICK_URL, is also
                    // registered as an event below.
                    if (trackingEvent == TrackingEvent.CLICK_THROUGH) {
                        if (json.optJSONArray(key) == null) {
                            String optString = json.optString(key);
                            if (!optString.isEmpty()) {
                                this.clickUrl = optString;
                            }
                        } else if (json.getJSONArray(key).length() > 0) {
                            this.clickUrl = json.getJSONArray(key).optString(0);
                        }
                    }
                    // Keys that TrackingEvent.fromName maps to null are ignored.
                    if (trackingEvent != null) {
                        if (!hashMap.containsKey(trackingEvent)) {
                            EventQueueState newState = new EventQueueState();
                            newState.queue = new ArrayDeque();
                            newState.lastEventId = userAgent;
                            // These seven are one-shot events: fireEvent marks their state active
                            // when they fire, so each is sent at most once.
                            switch (trackingEvent) {
                                case IMPRESSION:
                                case CREATIVE_VIEW:
                                case START:
                                case FIRST_QUARTILE:
                                case MID_POINT:
                                case THIRD_QUARTILE:
                                case COMPLETED:
                                    newState.completed = true;
                                    break;
                                default:
                                    break;
                            }
                            hashMap.put(trackingEvent, newState);
                        }
                        if (json.optJSONArray(key) != null) {
                            if (json.getJSONArray(key).length() > 0) {
                                urls = json.getJSONArray(key);
                                // push adds each URL to the front of the queue, so fireEvent sends
                                // them in reverse array order.
                                while (urlIndex < urls.length()) {
                                    EventQueueState eventQueueState = (EventQueueState) hashMap.get(trackingEvent);
                                    if (eventQueueState != null) {
                                        Pair pair = new Pair(trackingEvent.getName(), urls.getString(urlIndex));
                                        // only absolute http(s) tracking URLs are queued
                                        if (((String) pair.second).indexOf("http") == 0) {
                                            eventQueueState.queue.push(pair);
                                        }
                                    }
                                    urlIndex++;
                                }
                            }
                        }
                    }
                }
            }
        }
        m_2 listeners = this.callbacks;
        if (listeners != null) {
            ArrayList trackingListeners = (ArrayList) listeners.c;
            if (trackingListeners != null) {
                for (Object listener : trackingListeners) {
                }
            }
        }
        // Reached only when every key parsed without a propagating exception.
        this.parsed = true;
    }

    /**
     * Drops listeners, verification entries and all event states, but keeps the map itself.
     * completed and parsed are left as they were, so later fireEvent calls find nothing to send.
     */
    public final void reset() {
        this.callbacks = null;
        ArrayDeque arrayDeque = this.adVerifications;
        if (arrayDeque != null) {
            arrayDeque.clear();
        }
        this.adVerifications = null;
        HashMap hashMap = this.trackingEvents;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** The ad's state as the session's listeners are told it when it is queued. */
    public final PlaybackState createEvent() {
        return snapshot();
    }

    /** The last position inside the ad: its start plus its duration. */
    public final long getEndTime() {
        return this.startTime + this.duration;
    }

    /** Where a click on the ad overlay leads (clickUrl from the parsed events), or null. */
    public final String getClickThroughUrl() {
        return this.clickUrl;
    }

    /**
     * The ad's state as listeners are told it after a click: a snapshot of the base fields.
     */
    public final PlaybackState notifyChanged() {
        return snapshot();
    }

    /**
     * Builds a separate PlaybackState from the base fields, so listeners are not handed this
     * tracker itself.
     */
    public final PlaybackState snapshot() {
        int duration = this.duration;
        long startTime = this.startTime;
        long offset = this.offset;
        String id = this.id;
        String sessionId = this.sessionId;
        return new PlaybackState(duration, startTime, offset, id, sessionId);
    }
}
