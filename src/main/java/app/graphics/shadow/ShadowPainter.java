/*
 * Bundles the paints, path and position arrays used to draw shadows, and derives three alpha
 * variants of one base color for them.
 */
package app.graphics.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import color.ColorHelper;

/**
 * Provides shadow painters, cache temporary objects and controls alpha of shadow colors
 */
public final class ShadowPainter {
    /**
     * These static arrays are shared by every instance, so writing them from one painter changes
     * them for all painters.
     */
    public static final int[] shadowColors = new int[3];

    public static final float[] shadowPositions = new float[]{0.0f, 0.5f, 1f};
    public static final int[] innerColors = new int[4];

    /**
     * Positions line up index by index with innerColors, with 4 entries each, as shadowPositions
     * does with shadowColors, with 3 entries each.
     */
    public static final float[] innerPositions = new float[]{0.0f, 0.0f, 0.5f, 1f};
    public final Path shadowPath = new Path();

    public final Paint clearPaint=new Paint();

    public int innerAlpha;

    public int midAlpha;
    public final Paint shadowPaint=new Paint();

    public int outerAlpha;

    public final Paint fillPaint;

    public final Paint fillPaintCopy;

    public ShadowPainter() {
        // applyColor can run first because it only uses shadowPaint, which is initialized at its
        // declaration before the constructor body runs.
        applyColor(Color.BLACK);
        this.clearPaint.setColor(Color.TRANSPARENT);

        Paint paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        // The copy constructor gives fillPaintCopy the same dither flag and FILL style as a
        // separate Paint, so later changes to one do not affect the other.
        this.fillPaintCopy = new Paint(paint);
    }

    public final void applyColor(int color) {
        // The three fields hold whole colors, not bare alphas: the base color at alpha 68, 20 and
        // 0; shadowPaint takes the 68 variant.
        this.outerAlpha = ColorHelper.withAlpha(color, 68);
        this.innerAlpha = ColorHelper.withAlpha(color, 20);
        this.midAlpha = ColorHelper.withAlpha(color, 0);
        this.shadowPaint.setColor(this.outerAlpha);
    }
}
