/*
 * Runs one of several jobs chosen by type, casting its four untyped slots to that job's inputs.
 * Type 0 fetches an ad's event JSON and parses it into an AdTracker; 1 forwards an
 * upstream-discard notice to a media source listener; 2 writes a session's user id and rollout
 * state to Crashlytics metadata files; 3 starts a circular reveal animation. Any other type passes
 * the slots to EventDispatcher.dispatch. Each slot must hold the type its job expects, or run
 * throws ClassCastException.
 */
package app.ads;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.dispatch.EventDispatcher;
import app.events.EventPayload;
import app.metadata.SessionWriter;
import app.network.HttpClientHolder;
import app.ui.RevealCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.util.Objects;
import selsano.view.common.components.feature.SwitchRunnable;
import selsano.view.utils.extensions.RevealAnimatorListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The argument order differs from the other constructor: fourth comes before third, and third
     * is typed String here. The other constructor takes all slots in order with type last.
     */
    public BackgroundTask(int type, Object first, Object second, Object fourth, String third) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    public BackgroundTask(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AdTracker adTracker = (AdTracker) this.first;
                String host = (String) this.third;
                AdTracker sessionTracker = (AdTracker) this.second;
                String userAgent = (String) this.fourth;
                String url = "https://" + host + "/events?sid=" + sessionTracker.id + "&ts=" + sessionTracker.startTime;
                OkHttpClient okHttpClient = HttpClientHolder.get();
                Request request = new Request.Builder().url(url).header("User-Agent", userAgent).build();
                try {
                    // execute blocks until the response arrives. This case must not run on the
                    // main thread, where Android rejects network calls.
                    Response response = okHttpClient.newCall(request).execute();
                    try {
                        if (response.body() != null) {
                            ResponseBody body = response.body();
                            Objects.requireNonNull(body);
                            String bodyText = body.string();
                            JSONObject events = new JSONObject(bodyText);
                            // An empty object skips parsing, so the tracker stays unparsed.
                            if (events.length() > 0) {
                                adTracker.parseEvents(userAgent, events);
                            }
                        }
                    } catch (Throwable error) {
                        if (response != null) {
                            try {
                                response.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    response.close();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    sessionTracker.reset();
                }
                return;
            case 1:
                ((MediaSourceEventListener) this.second).onUpstreamDiscarded(((MediaSourceEventListener.EventDispatcher) this.first).windowIndex, (MediaSource.MediaPeriodId) this.third, (MediaLoadData) this.fourth);
                return;
            case 2:
                SessionWriter sessionWriter = (SessionWriter) this.first;
                String sessionId = (String) this.third;
                Map map = (Map) this.second;
                List list = (List) this.fourth;
                com.google.firebase.crashlytics.internal.metadata.h_2 metadataStore = (com.google.firebase.crashlytics.internal.metadata.h_2) sessionWriter.store;
                AtomicMarkableReference userId = (AtomicMarkableReference) sessionWriter.userId;
                BufferedWriter bufferedWriter = null;
                // The user-data file is written only when a user id is set. A failure is logged,
                // and the writer is still closed in finally.
                if (userId.getReference() != null) {
                    String reference = (String) userId.getReference();
                    File userDataFile = metadataStore.a.b(sessionId, "user-data");
                    try {
                        com.google.firebase.crashlytics.internal.metadata.g_2 userJson = new com.google.firebase.crashlytics.internal.metadata.g_2();
                        userJson.put("userId", reference);
                        String userData = userJson.toString();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), com.google.firebase.crashlytics.internal.metadata.h_2.b));
                        bufferedWriter.write(userData);
                        bufferedWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        com.google.firebase.crashlytics.internal.common.CommonUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                // An empty map or rollout list never reaches the store.
                if (!map.isEmpty()) {
                    metadataStore.h(sessionId, map, false);
                }
                if (!list.isEmpty()) {
                    File rolloutsFile = metadataStore.a.b(sessionId, "rollouts-state");
                    if (list.isEmpty()) {
                        com.google.firebase.crashlytics.internal.metadata.h_2.g(rolloutsFile, "Rollout state is empty for session: " + sessionId);
                        return;
                    }
                    try {
                        String rolloutsJson = com.google.firebase.crashlytics.internal.metadata.h_2.e(list);
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), com.google.firebase.crashlytics.internal.metadata.h_2.b));
                        bufferedWriter.write(rolloutsJson);
                        bufferedWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                        com.google.firebase.crashlytics.internal.metadata.h_2.f(rolloutsFile);
                    } finally {
                        com.google.firebase.crashlytics.internal.common.CommonUtils.closeOrLog(bufferedWriter, "Failed to close rollouts state file.");
                    }
                }
                return;
            case 3:
                FrameLayout frameLayout = (FrameLayout) this.first;
                View view = (ImageView) this.second;
                RevealCallback revealCallback = (RevealCallback) this.third;
                ViewGroup viewGroup = (ViewGroup) this.fourth;
                int width = frameLayout.getWidth();
                int height = frameLayout.getHeight();
                // The radius is the frame's diagonal, so a circle centred on the bottom-right
                // corner covers the whole frame; 300 by 400 gives 500.
                float radius = (float) Math.hypot(width, height);
                Animator reveal = ViewAnimationUtils.createCircularReveal(frameLayout, width, height, 0.0f, radius);
                reveal.setDuration(600L);
                reveal.start();
                // Alongside the 600 ms reveal, the image fades in and scales to 0.72 with an
                // overshoot over 400 ms. SwitchRunnable runs when that shorter animation ends.
                view.animate().alpha(1.0f).scaleX(0.72f).scaleY(0.72f).setDuration(400L).setInterpolator(new OvershootInterpolator(2.0f)).withEndAction(new SwitchRunnable(view, 3)).start();
                reveal.addListener(new RevealAnimatorListener(revealCallback, frameLayout, width, height, radius, viewGroup));
                return;
            // Any type other than 0 to 3 ends up here.
            default:
                EventDispatcher.dispatch((EventDispatcher) this.first, (TransportContext) this.second, (EventPayload) this.third,
                        (com.google.android.datatransport.runtime.EventInternal) this.fourth);
                return;
        }
    }
}
