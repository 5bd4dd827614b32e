package app.analytics;

import android.content.Intent;

/**
 * A callback registered for one request code: it gets the activity result with that code.
 */
public interface DebugLog {
    boolean onActivityResult(Intent data, int resultCode);
}
