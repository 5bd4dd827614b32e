package color;

/** The colour alpha helper under the name the shadow painter calls (same as ColorMath). */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The color with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorMath.withAlpha(color, alpha);
    }
}
