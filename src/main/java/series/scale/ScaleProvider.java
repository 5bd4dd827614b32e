package series.scale;

import android.content.res.Resources;

/** The display density the point and distance values are scaled by. */
public final class ScaleProvider {

    private ScaleProvider() {
    }

    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
