/*
 * Reads connectivity fresh in currentState but keeps the state field only as applyState last set
 * it, so the two can differ. The field stays null until the first applyState.
 */
package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Keeps whether the device is online (state), read again on each connectivity broadcast. */
public final class NetworkMonitor {
    public static final String TAG = "NetworkStateTracker";
    public final Context context;
    public Boolean state;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public Boolean currentState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void applyState(Boolean state) {
        this.state = state;
    }
}
