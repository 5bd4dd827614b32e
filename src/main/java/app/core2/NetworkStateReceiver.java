/*
 * Broadcast receiver that checks, on each broadcast, whether the active network reports the
 * internet capability, and passes the answer to the onNetworkChanged callback as a Boolean.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.functions.Function1;
public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Must be assigned before the first broadcast arrives, or onReceive throws
     * NullPointerException when invoking it.
     */
    public Function1 onNetworkChanged;

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // Stays false when there is no active network or when its capabilities cannot be read.
        boolean connected = false;
        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager)systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                // 12 = NET_CAPABILITY_INTERNET
                boolean hasCapability = networkCapabilities.hasCapability(12);
                connected = hasCapability;
            }
        }
        this.onNetworkChanged.invoke(Boolean.valueOf(connected));
    }
}
