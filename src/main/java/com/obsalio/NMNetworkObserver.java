/*
 * Publishes connectivity as a StateFlow of Boolean built from a list of available networks.
 * registerNetworkCallback asks ConnectivityManager for updates on networks with the requested
 * capability, and onAvailable and onLost add and remove entries and push the new emptiness result
 * into the flow. Each call registers another callback on the same list and flow and returns that
 * flow.
 */
package com.obsalio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.ArrayList;
import java.util.List;

public final class NMNetworkObserver {
    private final ConnectivityManager connectivityManager;
    private final List<Network> activeNetworks = (List)(new ArrayList());
    /**
     * Holds null until the first callback fires, so collectors can tell "not yet known" from
     * false.
     */
    private final MutableStateFlow _isConnected = StateFlowKt.MutableStateFlow(null);

    public NMNetworkObserver(Context context) {
        context.getClass();
        Object networkService = context.getSystemService("connectivity");
        networkService.getClass();
        this.connectivityManager = (ConnectivityManager)networkService;
    }

    public final StateFlow registerNetworkCallback() {
        NetworkRequest request = (new NetworkRequest.Builder()).addCapability(12).build();
        this.connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            public void onAvailable(Network network) {
                network.getClass();
                NMNetworkObserver.this.activeNetworks.add(network);
                MutableStateFlow connectedFlow = NMNetworkObserver.this._isConnected;
                // True when at least one network remains; for example, two networks available and
                // then one lost leaves size 1 and the value true.
                Boolean value = NMNetworkObserver.this.activeNetworks.isEmpty() ^ true;
                connectedFlow.setValue(value);
                NMSDKModule.getLogger().i("Active network count: " + NMNetworkObserver.this.activeNetworks.size());
            }

            public void onLost(Network network) {
                network.getClass();
                NMNetworkObserver.this.activeNetworks.remove(network);
                MutableStateFlow connectedFlow = NMNetworkObserver.this._isConnected;
                Boolean value = !NMNetworkObserver.this.activeNetworks.isEmpty();
                connectedFlow.setValue(value);

                NMSDKModule.getLogger().i("Active network count: " + NMNetworkObserver.this.activeNetworks.size());
            }
        });
        return this._isConnected;
    }
}
