package com.melvatec.pharmacysubapp.utils.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import app.navigation.FunctionDispatcher;
import app.pip.PermissionChecker;

import com.google.android.datatransport.runtime.v_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.internal.location.d_2;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.a_2;
import com.google.android.gms.location.f_2;
import com.google.android.gms.tasks.b0_2;
import com.obsalio.l0_2;
import com.obsalio.p0_2;

import random.c_2;

import java.util.Map;



public final class PermissionManager {
    private final Context context;
    a_2 fusedLocationClient;
    private LocationCallback locationCallback;
    private final c_2 permissionLauncher;

    /**
     * One location client per manager, shared by every request and by every removal below.
     */
    public PermissionManager(Context context, c_2 permissionLauncher) {
        context.getClass();
        permissionLauncher.getClass();
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        int locationServicesFlag = f_2.a;
        h_2 api = d_2.zzb;
        j_2 settings = j_2.c;
        com.google.android.gms.common.api.c_2 options = com.google.android.gms.common.api.d_2.z;
        this.fusedLocationClient = new d_2(context, null, api, options, settings);
    }

    // Entry points used by the listener objects created in getLastKnownLocation
    public static void onLastLocationFailure(kotlin.jvm.functions.Function1 onLocationAvailable, Exception exception) {
        getLastKnownLocation$lambda$2(onLocationAvailable, exception);
    }

    public static void onLastLocationSuccess(FunctionDispatcher dispatcher, Object result) {
        getLastKnownLocation$lambda$1(dispatcher, result);
    }

    public static kotlin.Unit onLastLocationResult(kotlin.jvm.functions.Function1 onLocationAvailable, PermissionManager permissionManager, Location location) {
        return getLastKnownLocation$lambda$0(onLocationAvailable, permissionManager, location);
    }

    // Falls back to a fresh location request when no last location is cached
    private static final kotlin.Unit getLastKnownLocation$lambda$0(kotlin.jvm.functions.Function1 onLocationAvailable, PermissionManager permissionManager, Location location) {
        if (location != null) {
            onLocationAvailable.invoke(location);
        } else {
            permissionManager.requestCurrentLocation(onLocationAvailable);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Passes the task result straight through, so a null result reaches the caller as null.
     */
    private static final void getLastKnownLocation$lambda$1(kotlin.jvm.functions.Function1 onLocationAvailable, Object result) {
        onLocationAvailable.invoke(result);
    }

    private static final void getLastKnownLocation$lambda$2(kotlin.jvm.functions.Function1 onLocationAvailable, Exception exception) {
        // The exception is dropped and the caller gets null, the same as when permission is
        // missing.
        exception.getClass();
        onLocationAvailable.invoke((Object) null);
    }

    /**
     * Registers a one-shot callback that removes itself once a real location arrives. It is not
     * stored, so removeLocationUpdates cannot cancel it.
     */
    @SuppressLint({"MissingPermission"})
    private final void requestCurrentLocation(kotlin.jvm.functions.Function1 onLocationAvailable) {
        LocationRequest request = LocationRequest.h();
        request.w0(10000L);
        request.v0(5000L);
        request.x0();
        ((d_2) this.fusedLocationClient).f(request, new PermissionManager$requestCurrentLocation$locationCallback$1(onLocationAvailable, this), null);
    }

    @SuppressLint({"MissingPermission"})
    public final void getLastKnownLocation(kotlin.jvm.functions.Function1 onLocationAvailable) {
        onLocationAvailable.getClass();
        // Without fine location permission, the callback runs synchronously with null, and no
        // lookup starts.
        if (isLocationPermissionGranted()) {
            com.google.android.gms.tasks.j_2 lastLocationTask = ((d_2) this.fusedLocationClient).d();
            FunctionDispatcher onLastLocation = new FunctionDispatcher(9, onLocationAvailable, this);
            l0_2 successListener = new l0_2(onLastLocation, 14);
            b0_2 task = (b0_2) lastLocationTask;
            v_2 executor = com.google.android.gms.tasks.l_2.a;
            task.f(executor, successListener);
            task.e(executor, new p0_2(2, onLocationAvailable));
            return;
        }
        onLocationAvailable.invoke((Object) null);
    }

    public final void getLocationEverySeconds(int i, kotlin.jvm.functions.Function1 onLocationAvailable) {
        onLocationAvailable.getClass();
        if (isLocationPermissionGranted()) {
            LocationRequest request = LocationRequest.h();
            // Seconds to milliseconds: i = 30 gives 30000, and the same value goes to both calls.
            long interval = i * 1000;
            request.w0(interval);
            request.v0(interval);
            request.x0();
            // Stored so removeLocationUpdates can unregister it. A later call overwrites it,
            // leaving only the newest callback removable.
            this.locationCallback = new PermissionManager$getLocationEverySeconds$1(onLocationAvailable);
            ((d_2) this.fusedLocationClient).f(request, this.locationCallback, null);
            return;
        }
        onLocationAvailable.invoke((Object) null);
    }

    public final void handlePermissionResult(Map<String, Boolean> map, kotlin.jvm.functions.Function0 onGranted, kotlin.jvm.functions.Function0 onRationale, kotlin.jvm.functions.Function0 onDenied) {
        map.getClass();
        onGranted.getClass();
        onRationale.getClass();
        onDenied.getClass();
        // A missing entry counts as denied.
        if (map.get("android.permission.ACCESS_FINE_LOCATION") != null ? map.get("android.permission.ACCESS_FINE_LOCATION").booleanValue() : false) {
            onGranted.invoke();
            return;
        }
        Context context = this.context;
        context.getClass();
        // Requires context to be an Activity, or the cast throws. When the check returns true,
        // onRationale runs instead of onDenied.
        if (k0.a_2.o((Activity) context, "android.permission.ACCESS_FINE_LOCATION")) {
            onRationale.invoke();
            return;
        }
        onDenied.invoke();
    }

    public final boolean isLocationPermissionGranted() {
        // Only fine location counts, so a coarse-only grant reports false.
        return PermissionChecker.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public final boolean isSystemLocationEnabled() {
        Object systemService = this.context.getSystemService("location");
        systemService.getClass();
        LocationManager locationManager = (LocationManager) systemService;
        // Either the GPS or the network provider being enabled is enough.
        if (locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")) {
            return true;
        }
        return false;
    }

    public final void redirectToAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI opens this app's own details page.
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), (String) null));
        this.context.startActivity(intent);
    }

    public final void redirectToSystemLocationSettings() {
        this.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    public final void removeLocationUpdates() {
        LocationCallback callback = this.locationCallback;
        if (callback != null) {
            ((d_2) this.fusedLocationClient).e(callback);
        }
    }

    public final void requestLocationPermission() {
        // Skips the launcher entirely when permission is already granted, so no result callback
        // follows.
        if (!isLocationPermissionGranted()) {
            this.permissionLauncher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
    }
}
