package nm;

import android.util.Log;

/** Logs an exception the caller recovers from. */
public final class ContentProgressProvider {
    private ContentProgressProvider() {
    }

    public static void logException(Throwable exception) {
        Log.e("ContentProgressProvider", exception.toString(), exception);
    }
}
