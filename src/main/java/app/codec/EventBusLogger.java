/*
 * Writes event-bus log messages to Android's log under the tag "EventBus", mapping
 * java.util.logging levels to Android priorities and appending the stack trace when a throwable is
 * given. It also resolves versions, preferring queryVersion over the fallback, creates PoolItem
 * objects, and ignores scroll callbacks.
 */
package app.codec;

import android.content.Context;
import android.util.Log;

import java.util.logging.Level;

import p5.ObjectFactory;
import messaging.support.EventLogger;
import u4.PoolItem;
import app.views.ScrollFeedbackListener;

public final class EventBusLogger implements VersionResolver, EventLogger, ObjectFactory, ScrollFeedbackListener {

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int deltaInPixels) {}

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {}

    @Override
    public com.google.android.exoplayer2.audio.d_2 resolve(Context context, String serviceClassName, VersionSource source) {
        com.google.android.exoplayer2.audio.d_2 r = new com.google.android.exoplayer2.audio.d_2();

        if((r.b = source.queryVersion(context, serviceClassName, true))
                != 0) {
            r.c = 1;
        } else if((r.a = source.queryFallbackVersion(context, serviceClassName))
                != 0) {
            r.c = -1;
        }

        return r;
    }

    @Override
    public Object create() {
        return new PoolItem();
    }

    @Override
    public void log(Level level, String msg) {
        // Level.OFF is never printed; every other level goes through toAndroidPriority.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }

    @Override
    public void logThrowable(Level level, String msg, Throwable t) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg + '\n' + Log.getStackTraceString(t));
        }
    }

    /**
     * Thresholds follow the standard Level values: FINE (500) and CONFIG (700) map to DEBUG, INFO
     * (800) to INFO, WARNING (900) to WARN, SEVERE (1000) to ERROR, and FINER and FINEST to
     * VERBOSE.
     */
    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < 800) {
            if (value < 500) {
                return android.util.Log.VERBOSE;
            } else {
                return android.util.Log.DEBUG;
            }
        } else {
            if (value < 900) {
                return android.util.Log.INFO;
            } else if (value < 1000) {
                return android.util.Log.WARN;
            } else {
                return android.util.Log.ERROR;
            }
        }
    }
}
