/*
 * Shows text painted with a linear or radial gradient of two to five colors. The constructor reads
 * the gradient kind, direction, start and end colors and up to three optional middle colors from
 * styled attributes. updateShader turns the current fields into a Shader sized to the view and
 * sets it on the text paint. Because the shader depends on width and height, it is first built in
 * onSizeChanged, and setColors rebuilds it right away.
 */
package selsano.view.common.components.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.gradient.LinearOrientation;
import app.gradient.ShapeType;

import logging.Logger;

import styleable.StyleableIds;

public final class GradientTextView extends AppCompatTextView {

    public ShapeType gradientType;
    public int startColor;
    public int endColor;
    public LinearOrientation direction;
    /**
     * Null means the middle color is left out of the gradient, not drawn as a color.
     */
    public Integer middleColor1;
    public Integer middleColor2;
    public Integer middleColor3;
    /**
     * Holds the last shader built by updateShader; it is null when the radial case has no positive
     * radius.
     */
    public Shader shader;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.gradientType = ShapeType.LINEAR;
        this.startColor = Color.WHITE;
        this.endColor = Color.BLACK;
        this.direction = LinearOrientation.LINEAR_HORIZONTAL;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.gradientTextView);
        // Here 0 selects LINEAR and any other value RADIAL; likewise, a direction of 0 is
        // horizontal and any other value is vertical.
        this.gradientType = typedArray.getInt(1, this.gradientType.getValue()) == 0 ? ShapeType.LINEAR : ShapeType.RADIAL;
        this.direction = typedArray.getInt(2, this.direction.getValue()) == 0 ? LinearOrientation.LINEAR_HORIZONTAL : LinearOrientation.LINEAR_VERTICAL;
        this.startColor = typedArray.getColor(6, this.startColor);
        this.endColor = typedArray.getColor(0, this.endColor);
        // hasValue tells an unset attribute apart from a color equal to the 0 default, so only
        // declared middle colors are kept.
        this.middleColor1 = typedArray.hasValue(3) ? typedArray.getColor(3, 0) : null;
        this.middleColor2 = typedArray.hasValue(4) ? typedArray.getColor(4, 0) : null;
        this.middleColor3 = typedArray.hasValue(5) ? typedArray.getColor(5, 0) : null;
        typedArray.recycle();
    }

    /**
     * Replaces the gradient with exactly two colors by clearing every middle color, then rebuilds
     * the shader at the current size.
     */
    public static void setColors(GradientTextView view, int startColor, int endColor) {
        view.startColor = startColor;
        view.endColor = endColor;
        view.middleColor1 = null;
        view.middleColor2 = null;
        view.middleColor3 = null;

        view.updateShader();
    }

    public final void updateShader() {
        // Nulls are dropped in order, so with only middleColor2 set the array is start,
        // middleColor2, end; it always holds start and end, giving 2 to 5 entries.
        int[] colors = CollectionsKt.toIntArray(ArraysKt.filterNotNull(new Integer[]{startColor, middleColor1, middleColor2, middleColor3, endColor}));

        switch (gradientType) {
            case LINEAR:
                // Horizontal runs from x 0 to the width at y 0, and vertical runs from y 0 to the
                // height at x 0; no positions are passed, so the colors are evenly spaced.
                shader = (direction == LinearOrientation.LINEAR_HORIZONTAL) ?
                        new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP) :
                        new LinearGradient(0, 0, 0, getHeight(), colors, null, Shader.TileMode.CLAMP);
                break;
            case RADIAL:
                float centerX = getWidth() / 2f;
                float centerY = getHeight() / 2f;
                int halfWidth = getWidth() / 2;
                int halfHeight = getHeight() / 2;

                // The integer halves are compared and the larger is kept, so a 301 by 120 view
                // gives radius 150 around (150.5, 60).
                int radius = (halfWidth < halfHeight) ? halfHeight : halfWidth;
                // RadialGradient needs a positive radius, so before layout, when the size is 0,
                // the shader is null and the paint's shader is cleared.
                shader = radius > 0 ? new RadialGradient(centerX, centerY, radius, colors, null, Shader.TileMode.CLAMP) : null;
                break;
            default:
                Logger.unreachable();
                return;
        }

        getPaint().setShader(shader);
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Width and height are known only once the view is sized, so the gradient is rebuilt each
        // time the size changes.
        updateShader();
    }

}
