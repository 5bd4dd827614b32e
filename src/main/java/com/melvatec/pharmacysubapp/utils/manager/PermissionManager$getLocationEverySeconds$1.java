package com.melvatec.pharmacysubapp.utils.manager;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.functions.Function1;

/**
 * Continuous callback that stays registered until removeLocationUpdates is called.
 */
public final class PermissionManager$getLocationEverySeconds$1 extends LocationCallback {
    final Function1 $onLocationAvailable;

    public PermissionManager$getLocationEverySeconds$1(Function1 onLocationAvailable) {
        super();
        this.$onLocationAvailable = onLocationAvailable;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        locationResult.getClass();
        Location location = locationResult.getLastLocation();
        Function1 onLocationAvailable = this.$onLocationAvailable;
        // A result without a location is forwarded as null, so listeners must accept null on any
        // update.
        if (location != null) {
            onLocationAvailable.invoke(location);
        } else {
            onLocationAvailable.invoke((Object) null);
        }
    }
}
