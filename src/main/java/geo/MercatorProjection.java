/*
 * Converts between latitude/longitude and coordinates on a square Web Mercator world of side
 * worldSize, with longitude -180 at x 0 and the equator at y worldSize/2; toLatLng inverts
 * toWorldPoint.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

public final class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public final LatLng toLatLng(Point point) {
        double x;
        LatLng latLng;
        x = 360.0D * (point.x / this.worldSize - 0.5D);
        // At y 0 this gives about 85.05 degrees north, and at y worldSize/2 it gives 0.
        double lat = 90.0D - Math.toDegrees(Math.atan(Math.exp(-(0.5D - point.y / this.worldSize) * 2.0D * 3.141592653589793D)) * 2.0D);
        latLng = new LatLng(lat, x);
        return latLng;
    }

    public final WorldPoint toWorldPoint(LatLng point) {
        double siny = Math.sin(Math.toRadians(point.latitude));
        return new WorldPoint((0.5D + point.longitude / 360.0D) * this.worldSize, (0.5D - Math.log((1.0D + siny) / (1.0D - siny)) / 12.566370614359172D) * this.worldSize);
    }


}
