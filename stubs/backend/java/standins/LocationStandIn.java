// Stand-in for the fused-location provider in tests (Play Services location has no service under Robolectric,
// so lastLocation never completes). ShadowLocationServices hands the app a FusedLocationProviderClient that
// reports the position set with setPosition: lastLocation and getCurrentLocation answer it, and each
// location-update request gets it once on the main looper. Tests use it with
// @Config(shadows = {LocationStandIn.ShadowLocationServices.class}).
package standins;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class LocationStandIn {
    private static Location position;

    private LocationStandIn() {
    }

    /** The fix the device reports from now on (null: no recent fix). */
    public static void setPosition(Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            position = null;
            return;
        }
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        position = location;
    }

    static FusedLocationProviderClient client() {
        Handler main = new Handler(Looper.getMainLooper());
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (self, m, args) -> {
                    Location fix = position == null ? null : new Location(position);
                    switch (m.getName()) {
                        case "equals": return self == args[0];
                        case "hashCode": return System.identityHashCode(self);
                        case "toString": return "FusedLocationStandIn";
                        case "getLastLocation":
                        case "getCurrentLocation": return Tasks.forResult(fix);
                        // The LocationRequest, and any Looper or Executor argument, are ignored
                        // here, unlike Play Services, which keeps sending updates at the requested
                        // interval and delivers them on the given looper or executor.
                        case "requestLocationUpdates":
                            for (Object arg : args) {
                                if (fix != null && arg instanceof LocationCallback) {
                                    main.post(() -> ((LocationCallback) arg).onLocationResult(LocationResult.create(Collections.singletonList(fix))));
                                } else if (fix != null && arg instanceof LocationListener) {
                                    main.post(() -> ((LocationListener) arg).onLocationChanged(fix));
                                }
                            }
                            return Tasks.forResult(null);
                        // Every other Task method, such as removeLocationUpdates, completes at
                        // once with null and does nothing, while the real client acts on the call.
                        default: return m.getReturnType() == com.google.android.gms.tasks.Task.class ? Tasks.forResult(null) : null;
                    }
                });
    }

    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return client();
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return client();
        }
    }
}
