// Stand-in for Google's map renderer in tests. Play Services Maps has no renderer module under Robolectric:
// SupportMapFragment never calls onMapReady, and BitmapDescriptorFactory/CameraUpdateFactory are never
// initialised. This stand-in puts the library's own delegate interfaces behind plain proxies: the
// factories through their zza(...) hooks, and the map through GoogleMap(IGoogleMapDelegate), which
// ShadowMapFragment hands to the callers' OnMapReadyCallback. The map keeps its camera (moveCamera and
// animateCamera apply the update, then the camera-idle listener runs, as after a real move), keeps the
// markers it was given (position, id), and shows a small region around the camera target. Nothing is drawn.
// Tests use it with @Config(shadows = {MapStandIn.ShadowMapFragment.class}).
package standins;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class MapStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int markerCount;
    /** Where the maps put their markers, in order (tests clear it). */
    public static final List<LatLng> markers = Collections.synchronizedList(new ArrayList<>());

    private MapStandIn() {
    }

    /** The factories the app calls before and after the map is ready (icons, camera updates). */
    public static void install() {
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class,
                (self, m, args) -> ObjectWrapper.wrap(args == null ? m.getName() : args[0])));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (self, m, args) -> {
            UnaryOperator<CameraPosition> update;
            switch (m.getName()) {
                case "newCameraPosition": update = c -> (CameraPosition) args[0]; break;
                case "newLatLng": update = c -> new CameraPosition((LatLng) args[0], c.zoom, 0, 0); break;
                case "newLatLngZoom": update = c -> new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0); break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize": update = c -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), c.zoom, 0, 0); break;
                case "zoomTo": update = c -> new CameraPosition(c.target, (Float) args[0], 0, 0); break;
                default: update = c -> c;
            }
            return ObjectWrapper.wrap(update);
        }));
    }

    /** A map at (0,0), zoom 2, as the renderer starts. */
    @SuppressWarnings("unchecked")
    public static GoogleMap newMap() {
        install();
        CameraPosition[] camera = {new CameraPosition(new LatLng(0, 0), 2f, 0, 0)};
        Object[] idleListener = {null};
        IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, (self, m, args) -> {
            String name = m.getName();
            if (name.equals("getCameraPosition")) {
                return camera[0];
            } else if (name.startsWith("moveCamera") || name.startsWith("animateCamera")) {
                camera[0] = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera[0]);
                MAIN.post(() -> call(idleListener[0], "zzb"));
                for (Object arg : args) {
                    if (arg instanceof com.google.android.gms.maps.internal.zzd) {
                        MAIN.post(() -> call(arg, "zzb"));
                    }
                }
                return null;
            } else if (name.equals("setOnCameraIdleListener")) {
                idleListener[0] = args[0];
                return null;
            } else if (name.equals("addMarker")) {
                return marker((MarkerOptions) args[0]);
            } else if (name.equals("getProjection")) {
                return proxy(com.google.android.gms.maps.internal.IProjectionDelegate.class, (p, pm, pargs) -> {
                    LatLng t = camera[0].target;
                    switch (pm.getName()) {
                        case "getVisibleRegion":
                            LatLng sw = new LatLng(t.latitude - 0.05, t.longitude - 0.05);
                            LatLng ne = new LatLng(t.latitude + 0.05, t.longitude + 0.05);
                            return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                                    new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
                        case "fromScreenLocation": return t;
                        default: return ObjectWrapper.wrap(new Point());
                    }
                });
            }
            return fallback(m);
        });
        return new GoogleMap(delegate);
    }

    private static Object marker(MarkerOptions options) {
        LatLng[] position = {options.getPosition()};
        markers.add(options.getPosition());
        String id = "m" + (markerCount++);
        return proxy(com.google.android.gms.internal.maps.zzah.class, (self, m, args) -> {
            switch (m.getName()) {
                case "zzj": return position[0];
                case "zzw": position[0] = (LatLng) args[0]; return null;
                case "zzk": return id;
                case "zzg": return System.identityHashCode(self);
                case "zzE": return self == args[0];
                default: return fallback(m);
            }
        });
    }

    private interface Handling {
        Object handle(Object self, Method method, Object[] args) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handling handling) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, args) -> {
            switch (m.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return type.getSimpleName() + "StandIn";
                case "asBinder": return null;
                default: return handling.handle(self, m, args);
            }
        });
    }

    /** Getters of other delegates (ui settings, circles, polylines) answer defaults. */
    private static Object fallback(Method m) {
        Class<?> r = m.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        if (r == double.class) return 0d;
        if (r == long.class) return 0L;
        if (r == String.class) return "";
        if (r == IObjectWrapper.class) return ObjectWrapper.wrap(null);
        if (r.isInterface()) return proxy(r, (self, inner, args) -> fallback(inner));
        return null;
    }

    private static void call(Object target, String method) {
        if (target == null) return;
        try {
            Method m = target.getClass().getMethod(method);
            m.setAccessible(true);
            m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SupportMapFragment with the stand-in map: getMapAsync answers on the main looper. */
    @Implements(SupportMapFragment.class)
    public static class ShadowMapFragment {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            MAIN.post(() -> callback.onMapReady(newMap()));
        }
    }
}
