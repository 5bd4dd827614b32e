package com.google.common.util.concurrent;

import android.content.Context;

import androidx.concurrent.futures.j_2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * The advertising id look-up's runnables, told apart by kind: 0 hands a finished future's value
 * (first) to its callback (second, a FutureCallback), or the failure; 17 looks the id up for the context
 * (first) and resolves the completer (second) with an i.e_2; 18 is the timeout: if the look-up
 * (first) has not finished, the completer (second) fails with a TimeoutException and the look-up is
 * cancelled.
 */
public final class r_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public r_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 20: the stream tracker (first) forgets a finished playback session (second) off the main thread. */
    public r_2(int kind, Object first, Object second, boolean unused) {
        this(kind, first, second);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                FutureCallback<Object> callback = (FutureCallback<Object>) second;
                Object value;
                try {
                    value = Futures.getDone((Future<?>) first);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 17: {
                j_2 completer = (j_2) second;
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo((Context) first);
                    completer.set(new i.e_2(info.getId(), info.isLimitAdTrackingEnabled()));
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 18: {
                Future<?> task = (Future<?>) first;
                if (!task.isDone()) {
                    ((j_2) second).setException(new TimeoutException());
                    task.cancel(true);
                }
                return;
            }
            case 20: {
                welmerix.tracking.SpringStreamsTracker tracker = (welmerix.tracking.SpringStreamsTracker) first;
                synchronized (tracker.cache) {
                    tracker.cache.remove(new String(((welmerix.tracking.PlaybackTracker) second).sessionId));
                }
                return;
            }
            case 5:
                // The consent form's WebView (consent_sdk a0_2, first) runs a script (second) on the main thread.
                ((android.webkit.WebView) first).evaluateJavascript((String) second, null);
                return;
            default:
                throw new IllegalStateException("r_2 kind " + kind);
        }
    }
}
