package com.melvatec.pharmacysubapp.utils.manager;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.functions.Function1;

/**
 * Holds the manager so the callback can unregister itself from the shared client.
 */
public final class PermissionManager$requestCurrentLocation$locationCallback$1 extends LocationCallback {
    final Function1 $onLocationAvailable;
    final PermissionManager this$0;

    public PermissionManager$requestCurrentLocation$locationCallback$1(Function1 onLocationAvailable, PermissionManager permissionManager) {
        super();
        this.$onLocationAvailable = onLocationAvailable;
        this.this$0 = permissionManager;
    }

    // One-shot callback: stops updates after the first location is delivered
    @Override
    public void onLocationResult(LocationResult locationResult) {
        locationResult.getClass();
        Location location = locationResult.getLastLocation();
        Function1 onLocationAvailable = this.$onLocationAvailable;
        // The listener is invoked before removal, so the one-shot ends only after delivery returns
        // normally.
        if (location != null) {
            PermissionManager permissionManager = this.this$0;
            onLocationAvailable.invoke(location);
            permissionManager.fusedLocationClient.removeLocationUpdates(this);
            return;
        }
        // Updates stay registered after a null result, so the listener may get null before a later
        // real location.
        onLocationAvailable.invoke((Object) null);
    }
}
