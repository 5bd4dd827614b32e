/*
 * Wraps the fine-location permission flow and fused location requests for one Context. Callers
 * request the permission through the supplied launcher and pass the launcher's result map to
 * handlePermissionResult, which picks the granted, rationale or denied callback.
 * getLastKnownLocation delivers the cached fix, or starts one high-accuracy request when none is
 * cached. getLocationEverySeconds keeps delivering fixes until removeLocationUpdates is called.
 * Callers receive null when permission is missing or no fix is available.
 */
package com.melvatec.pharmacysubapp.utils.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;


import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;


import java.util.Map;

import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionManager {
    private final Context context;
    /**
     * Package-visible so CurrentLocationCallback can unregister itself through this client.
     */
    FusedLocationProviderClient fusedLocationClient;
    /**
     * Holds only the periodic callback from getLocationEverySeconds. It is null until the first
     * such call, and removeLocationUpdates does not clear it.
     */
    private LocationCallback locationCallback;
    /**
     * requestLocationPermission launches it with the fine-location permission.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;

    public PermissionManager(Context context, ActivityResultLauncher<String[]> permissionLauncher) {
        context.getClass();
        permissionLauncher.getClass();
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    // Entry points used by the listener objects created in getLastKnownLocation
    public static void onLastLocationFailure(Function1 onLocationAvailable, Exception exception) {
        passNullOnFailure(onLocationAvailable, exception);
    }

    public static void onLastLocationSuccess(Function1 dispatcher, Object result) {
        passLocationResult(dispatcher, result);
    }

    /**
     * Returns Unit so that it can serve as the body of a Function1 lambda.
     */
    public static Unit onLastLocationResult(Function1 onLocationAvailable, PermissionManager permissionManager, Location location) {
        return useLastLocationOrRequest(onLocationAvailable, permissionManager, location);
    }

    // Falls back to a fresh location request when no last location is cached
    private static final Unit useLastLocationOrRequest(Function1 onLocationAvailable, PermissionManager permissionManager, Location location) {
        if (location != null) {
            onLocationAvailable.invoke(location);
        } else {
            // The fresh request reports through the same onLocationAvailable that the caller
            // passed in.
            permissionManager.requestCurrentLocation(onLocationAvailable);
        }
        return Unit.INSTANCE;
    }

    private static final void passLocationResult(Function1 onLocationAvailable, Object result) {
        onLocationAvailable.invoke(result);
    }

    private static final void passNullOnFailure(Function1 onLocationAvailable, Exception exception) {
        exception.getClass();
        // A failed task reaches the caller as a null location, and the exception is discarded.
        onLocationAvailable.invoke((Object) null);
    }

    @SuppressLint({"MissingPermission"})
    private final void requestCurrentLocation(Function1 onLocationAvailable) {
        // Requests high-accuracy fixes every 10 s, never closer than 5 s apart.
        // CurrentLocationCallback stops these updates after its first non-null fix.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
            .setMinUpdateIntervalMillis(5000L)
            .build();
        // Results are delivered on the main thread.
        this.fusedLocationClient.requestLocationUpdates(request, new CurrentLocationCallback(onLocationAvailable, this), Looper.getMainLooper());
    }

    @SuppressLint({"MissingPermission"})
    public final void getLastKnownLocation(Function1<? super Location, Unit> onLocationAvailable) {
        onLocationAvailable.getClass();
        // Without permission, the caller gets null at once and no task is started.
        if (isLocationPermissionGranted()) {
            Task<Location> task = this.fusedLocationClient.getLastLocation();
            // Chain on success: the task result goes to onLastLocationSuccess, then
            // onLastLocation, then useLastLocationOrRequest, which decides between the cached fix
            // and a fresh request.
            Function1<Location, Unit> onLastLocation = location -> onLastLocationResult(onLocationAvailable, this, location);
            task.addOnSuccessListener(result -> onLastLocationSuccess(onLastLocation, result));
            task.addOnFailureListener(exception -> onLastLocationFailure(onLocationAvailable, exception));
            return;
        }
        onLocationAvailable.invoke(null);
    }

    public final void getLocationEverySeconds(int i, Function1<? super Location, Unit> onLocationAvailable) {
        onLocationAvailable.getClass();
        if (isLocationPermissionGranted()) {
            // Converts seconds to milliseconds: i = 30 gives 30000. The product is computed in int
            // before widening, so it is exact only up to i = 2147483.
            long interval = i * 1000;
            // The same interval is used as the minimum interval, so fixes never arrive faster than
            // requested.
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                .setMinUpdateIntervalMillis(interval)
                .build();
            // Stored so removeLocationUpdates can unregister it. A later call first unregisters
            // the previous callback, then replaces it.
            removeLocationUpdates();
            this.locationCallback = new PeriodicLocationCallback(onLocationAvailable);
            this.fusedLocationClient.requestLocationUpdates(request, this.locationCallback, Looper.getMainLooper());
            return;
        }
        onLocationAvailable.invoke(null);
    }

    public final void handlePermissionResult(Map<String, Boolean> map, Function0 onGranted, Function0 onRationale, Function0 onDenied) {
        map.getClass();
        onGranted.getClass();
        onRationale.getClass();
        onDenied.getClass();
        // A missing key counts as not granted.
        if (map.get("android.permission.ACCESS_FINE_LOCATION") != null ? map.get("android.permission.ACCESS_FINE_LOCATION").booleanValue() : false) {
            onGranted.invoke();
            return;
        }
        Context context = this.context;
        context.getClass();
        // The cast throws ClassCastException unless the Context is an Activity. The check returns
        // false after a permanent denial, so that case goes to onDenied.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, "android.permission.ACCESS_FINE_LOCATION")) {
            onRationale.invoke();
            return;
        }
        onDenied.invoke();
    }

    public final boolean isLocationPermissionGranted() {
        // Only fine location is checked, so a coarse-only grant reports false.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isSystemLocationEnabled() {
        Object systemService = this.context.getSystemService("location");
        systemService.getClass();
        LocationManager locationManager = (LocationManager) systemService;
        // Either the GPS or the network provider being on counts as enabled.
        if (locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")) {
            return true;
        }
        return false;
    }

    public final void redirectToAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" URI with this app's package name opens this app's own details screen.
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), (String) null));
        this.context.startActivity(intent);
    }

    public final void redirectToSystemLocationSettings() {
        this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    public final void removeLocationUpdates() {
        LocationCallback callback = this.locationCallback;
        // Does nothing before the first periodic request.
        if (callback != null) {
            this.fusedLocationClient.removeLocationUpdates(callback);
        }
    }

    public final void requestLocationPermission() {
        // When permission is already granted, nothing is launched, so the launcher's result
        // callback does not fire.
        if (!isLocationPermissionGranted()) {
            this.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
    }

    /**
     * Keeps a reference to the manager so it can reach the client that registered it.
     */
    private static final class CurrentLocationCallback extends LocationCallback {
        final Function1 onLocationAvailable;
        final PermissionManager permissionManager;

        CurrentLocationCallback(Function1 onLocationAvailable, PermissionManager permissionManager) {
            super();
            this.onLocationAvailable = onLocationAvailable;
            this.permissionManager = permissionManager;
        }

        // One-shot callback: stops updates after the first location is delivered
        @Override
        public void onLocationResult(LocationResult locationResult) {
            locationResult.getClass();
            Location location = locationResult.getLastLocation();
            if (location != null) {
                onLocationAvailable.invoke(location);
                permissionManager.fusedLocationClient.removeLocationUpdates(this);
                return;
            }
            // A null fix is passed on but updates keep running, so the caller may receive null and
            // later a location.
            onLocationAvailable.invoke((Object) null);
        }
    }

    private static final class PeriodicLocationCallback extends LocationCallback {
        final Function1 onLocationAvailable;

        PeriodicLocationCallback(Function1 onLocationAvailable) {
            super();
            this.onLocationAvailable = onLocationAvailable;
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            locationResult.getClass();
            Location location = locationResult.getLastLocation();
            if (location != null) {
                onLocationAvailable.invoke(location);
            } else {
                onLocationAvailable.invoke((Object) null);
            }
        }
    }
}
