/*
 * Publishes as LiveData whether the active network has a usable transport. While the LiveData has
 * active observers, a receiver for connectivity-change broadcasts posts a fresh check on each
 * broadcast. onActive registers that receiver and posts the current state at once. onInactive
 * unregisters it, so the two calls must stay paired.
 */
package com.melvatec.pharmacysubapp.utils.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;

public final class NetworkManager extends LiveData<Boolean> {
    private final Context context;
    private final ConnectivityManager connectivityManager;
    /**
     * Ignores the intent's extras and queries ConnectivityManager again, so each posted value
     * reflects the active network at the moment the broadcast arrives.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkManager.this.postValue(NetworkManager.this.checkNetworkConnection());
        }
    };

    public NetworkManager(Context context) {
        context.getClass();
        this.context = context;
        Object systemService = context.getSystemService("connectivity");
        // Throws NullPointerException if the service is unavailable.
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
    }

    // Connected when the active network uses Wi-Fi, cellular, Ethernet or VPN transport
    private final boolean checkNetworkConnection() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        // No capabilities, for example with no active network, yields false. Any one of the four
        // transports is enough for true.
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    @Override
    public void onActive() {
        this.context.registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Posts the state immediately so a new observer does not wait for the next broadcast.
        // postValue delivers asynchronously on the main thread.
        postValue(checkNetworkConnection());
    }

    @Override
    public void onInactive() {
        this.context.unregisterReceiver(this.networkReceiver);
    }
}
