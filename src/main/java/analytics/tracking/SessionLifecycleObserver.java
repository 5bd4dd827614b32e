/*
 * Starts, keeps or pauses analytics sessions from app lifecycle callbacks, acting only in onStart
 * and onStop. onStop stamps stoppedAt, which the next onStart compares with timeoutMillis to
 * choose between a new session and the current one. Both callbacks send an event through tracker,
 * adjust the SessionTimer and launch a flush of the tracker's EventSender. The tracker,
 * sessionState and timer fields are assigned from outside, and each step that needs one of them is
 * skipped while it is null.
 */
package analytics.tracking;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineLauncher;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public final class SessionLifecycleObserver implements DefaultLifecycleObserver {
    public final long timeoutMillis;

    public AnalyticsTracker tracker;

    public Long stoppedAt;
    public SessionStorage sessionState;
    public SessionTimer timer;

    public SessionLifecycleObserver(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Eğer uygulama çok uzun süre arka planda kaldıysa yeni oturum başlat
        boolean isNewSession = stoppedAt == null || (System.currentTimeMillis() - stoppedAt) > timeoutMillis;
        if (isNewSession) {
            if (sessionState != null) {
                SharedPreferences sessionPrefs = sessionState.prefs;
                // The new id is saved together with a fresh last_active, so the timeout check in
                // buildEvent does not renew it again on the next event.
                sessionState.sessionId = UUID.randomUUID().toString();
                sessionPrefs.edit().putString("session_id", sessionState.sessionId).apply();
                sessionState.lastActive = System.currentTimeMillis();
                sessionPrefs.edit().putLong("last_active", sessionState.lastActive).apply();
            }
            if (timer != null) {
                // A new session clears all accumulated time before the timer restarts below.
                timer.accumulatedMillis = 0L;
                timer.startTime = System.currentTimeMillis();
                timer.pausedAt = null;
                timer.resetCount = 0;
                timer.lastValue = timer.baseValue;
                timer.lastActiveTime = System.currentTimeMillis();
            }
        }
        if (tracker != null) {
            ScreenInfo page = tracker.currentPage;
            String pageUrl = page != null ? page.url : "app://launch";
            Map properties = Collections.singletonMap("is_new_session", isNewSession);
            // Mask 524248 keeps only the properties, which carry is_new_session.
            tracker.trackEvent(AnalyticsTracker.buildEvent(tracker, "app_open", pageUrl, null, null, null, properties,
                    null, null, null, null, null, null, null, 524248));
        }
        // The timer restarts on every start, whether the session is new or not. startTimer cancels
        // any previous job, so a start without a stop does not leave two jobs running.
        if (timer != null) {
            timer.startTime = System.currentTimeMillis();
            timer.pausedAt = null;
            timer.startTimer();
        }

        EventSender queue = tracker != null ? tracker.eventQueue : null;
        if (queue != null) {
            CoroutineLauncher.launch(queue.scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> { queue.flush(); return kotlin.Unit.INSTANCE; }, 3);
        }
        // Clearing stoppedAt means a later start with no stop in between counts as a new session.
        stoppedAt = null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Uygulama arka plana gitti: stop time kaydet + timer duraklat
        stoppedAt = System.currentTimeMillis();

        if (tracker != null) {
            if (tracker.currentPage != null) {
                // screen_exit is queued before app_close, so the two events arrive in that order.
                tracker.trackScreenExit(tracker.currentPage.name, tracker.currentPage.url, tracker.currentPage.title);
            }
            String pageUrl = tracker.currentPage != null ? tracker.currentPage.url : "app://close";
            tracker.trackEvent(AnalyticsTracker.buildEvent(tracker, "app_close", pageUrl, null, null, null, null, null,
                    null, null, null, null, null, null, 524280));
        }
        if (timer != null) {
            if (timer.startTime > 0L && timer.pausedAt == null) {
                // Running time is folded in only when the timer is not already paused, so a second
                // stop adds nothing twice. Example: 60,000 ms accumulated plus a 300,000 ms run
                // gives 360,000.
                timer.accumulatedMillis = System.currentTimeMillis() - timer.startTime + timer.accumulatedMillis;
            }
            timer.pausedAt = System.currentTimeMillis();
            // Cancelling the job stops runTimer while the app is in the background.
            if (timer.job != null) {
                timer.job.cancel(null);
            }
            timer.job = null;
        }

        EventSender queue = tracker != null ? tracker.eventQueue : null;
        if (queue != null) {
            CoroutineLauncher.launch(queue.scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> { queue.flush(); return kotlin.Unit.INSTANCE; }, 3);
        }

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
