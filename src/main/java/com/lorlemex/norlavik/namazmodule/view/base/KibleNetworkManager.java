/*
 * Publishes, as observable Boolean data, whether the device has a usable network. While it has
 * active observers it listens for connectivity broadcasts and re-checks the active network on each
 * one. When the last observer leaves, it stops listening. The first value is posted as soon as it
 * becomes active.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;

public final class KibleNetworkManager extends LiveData<Boolean> {

    private final ConnectivityManager connectivityManager;
    private final Context context;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            postValue(checkNetworkConnection());
        }
    };

    public KibleNetworkManager(Context context) {

        this.context = context;
        // The "connectivity" name is the ConnectivityManager system service.
        Object systemService = context.getSystemService("connectivity");
        connectivityManager = (ConnectivityManager) systemService;

    }

    private boolean checkNetworkConnection() {
        //check network connection
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

        // No active network gives null capabilities and so false; otherwise a Wi-Fi, cellular,
        // Ethernet or VPN transport counts as connected.
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    @Override
    public void onActive() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);
        postValue(checkNetworkConnection());
    }

    @Override
    public void onInactive() {
        // Pairs with the registration in onActive, since LiveData calls the two alternately.
        context.unregisterReceiver(networkReceiver);
    }
}
