package geo;

import geometry.b_2;

public final class WorldPoint extends b_2 {
    public WorldPoint(double x, double y) {
        super(x, y);
    }
}
