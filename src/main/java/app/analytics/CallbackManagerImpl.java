package app.analytics;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;

// Routes activity results to registered callbacks, keyed by request code.
public final class CallbackManagerImpl implements CallbackManager {

    // Returns true if a registered callback consumed the result.
    // Checks instance callbacks first, then the static set (lock-guarded) as a fallback.
    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Instance callbacks: plain HashMap on this instance (no lock).
        DebugLog callback = (DebugLog) callbacks.get(requestCode);
        // An instance callback wins; the static map is never consulted for the same request code.
        if (callback != null) {
            callback.onActivityResult(data, resultCode);
            return true;
        }

        // Static callbacks: shared map, read under the lock.
        DebugLog staticCb;
        synchronized (lock) {
            // The int request code is autoboxed, so keys must be Integer.
            staticCb = (DebugLog) staticCallbacks.get(requestCode);
        }
        if (staticCb != null) {
            staticCb.onActivityResult(data, resultCode);
            return true;
        }

        // Returns false when neither map has an entry for the request code.
        return false;
    }

    public final HashMap callbacks = new HashMap();
    public static final HashMap staticCallbacks = new HashMap();
    public static final ClockState lock = new ClockState();
}
