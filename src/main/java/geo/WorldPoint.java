/*
 * A Point holding coordinates in the world space that MercatorProjection produces.
 */
package geo;

import com.google.maps.android.geometry.Point;

public final class WorldPoint extends Point {
    public WorldPoint(double x, double y) {
        super(x, y);
    }
}
