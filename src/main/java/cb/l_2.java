package cb;

import android.util.Log;

/**
 * Logs a failure that is not thrown on.
 */
public final class l_2 {
    public static void l(String message, Throwable error) {
        Log.w("FileLock", message, error);
    }
}
