package nm;

import android.util.Log;

/** Logs an exception the caller recovers from; rejects bad input to the text and resource helpers. */
public final class ContentProgressProvider {
    private ContentProgressProvider() {
    }

    public static void logException(Throwable exception) {
        Log.e("ContentProgressProvider", exception.toString(), exception);
    }

    public static void handleException(Throwable exception) {
        logException(exception);
    }

    public static void invalidInput() {
        throw new IllegalArgumentException();
    }

    public static void handleUnknown() {
        throw new IllegalArgumentException();
    }

    public static void reportNegative() {
        throw new IllegalArgumentException();
    }
}
