/*
 * Draws a rounded shape whose paint carries a two-color gradient, on top of the fill, border and
 * corner handling of RoundedCornerView. The constructor reads fill, corner, border and gradient
 * settings from the view's styled attributes. It stores them in inherited fields and in colors,
 * gradientType and orientation. onDraw then turns those fields into a LinearGradient or
 * RadialGradient sized to the current width and height, and installs it on the superclass paint.
 * gradientType and orientation are public and are read again on each draw, so changes to them
 * apply on later draws.
 */
package selsano.view.common.components.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.util.common.CommonUtils;

import app.gradient.RoundedCornerView;
import app.gradient.ShapeType;

import java.util.List;

import logging.Logger;

import styleable.StyleableIds;

public final class GradientRoundedShapeView extends RoundedCornerView {

    /**
     * Holds the start and end colors in that order, shared by both gradient kinds; the array
     * reference is fixed after construction, but its elements can still be replaced.
     */
    public final int[] colors;
    public ShapeType gradientType;
    public GradientDrawable.Orientation orientation;

    public GradientRoundedShapeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // These values are set before the attributes are read, so they act as fallbacks when an
        // attribute is absent; cornerRadius and borderWidth fall back to whatever the superclass
        // already holds.
        this.fillColor = Color.WHITE;
        this.borderColor = Color.BLACK;
        this.gradientType = ShapeType.LINEAR;
        this.orientation = GradientDrawable.Orientation.LEFT_RIGHT;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.gradientRoundedShapeView);
        fillColor = typedArray.getColor(2, fillColor);
        cornerRadius = typedArray.getDimension(3, cornerRadius);
        borderColor = typedArray.getColor(0, borderColor);
        borderWidth = typedArray.getDimension(1, borderWidth);
        typedArray.recycle();

        // Fill paint configuration
        fillPaint.setColor(fillColor);

        // Border paint configuration
        borderPaint.setColor(borderColor);
        // The border is stroked rather than filled, with the width taken from the attribute read
        // above.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // The same styleable is read a second time for the gradient attributes; each TypedArray is
        // recycled once its values are copied out.
        TypedArray gradientTypedArray = context.obtainStyledAttributes(attrs, StyleableIds.gradientRoundedShapeView);

        int startColor = gradientTypedArray.getColor(7, Color.WHITE);
        int endColor = gradientTypedArray.getColor(4, Color.BLACK);
        int gradientTypeValue = gradientTypedArray.getInt(6, gradientType.getValue());
        // Attribute value 0 selects LINEAR and 1 selects RADIAL; any other value keeps the LINEAR
        // default set above.
        gradientType = gradientTypeValue == 0 ? ShapeType.LINEAR : (gradientTypeValue == 1) ? ShapeType.RADIAL : gradientType;

        // Values 1 to 6 map to RIGHT_LEFT, TOP_BOTTOM, BOTTOM_TOP, BL_TR, TL_BR and TR_BL; 0, a
        // missing attribute or any other value gives LEFT_RIGHT, so BR_TL is reached only by
        // assigning the field directly.
        int orientationValue = gradientTypedArray.getInt(5, 0);
        orientation = (orientationValue == 1) ? GradientDrawable.Orientation.RIGHT_LEFT :
                (orientationValue == 2) ? GradientDrawable.Orientation.TOP_BOTTOM :
                        (orientationValue == 3) ? GradientDrawable.Orientation.BOTTOM_TOP :
                                (orientationValue == 4) ? GradientDrawable.Orientation.BL_TR :
                                        (orientationValue == 5) ? GradientDrawable.Orientation.TL_BR :
                                                (orientationValue == 6) ? GradientDrawable.Orientation.TR_BL : GradientDrawable.Orientation.LEFT_RIGHT;

        gradientTypedArray.recycle();

        // Prepare gradient colors
        colors = new int[]{startColor, endColor};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The gradient goes on the paint returned by the superclass, replacing any shader set on
        // an earlier draw.
        Paint paint = getPaint();
        Shader shader = null;

        switch (gradientType) {
            case LINEAR:
                float width = getWidth();
                float height = getHeight();

                // Each orientation maps to start (x0, y0) and end (x1, y1) points spanning the
                // whole view; for a 200 by 100 view, BL_TR runs from (0, 100) to (200, 0) and
                // TOP_BOTTOM from (0, 0) to (0, 100).
                List<Float> coordinates = switch (orientation) {
                    case LEFT_RIGHT -> CommonUtils.listOf(new Float[]{0f, 0f, width, 0f});
                    case RIGHT_LEFT -> CommonUtils.listOf(new Float[]{width, 0f, 0f, 0f});
                    case TOP_BOTTOM -> CommonUtils.listOf(new Float[]{0f, 0f, 0f, height});
                    case BOTTOM_TOP -> CommonUtils.listOf(new Float[]{0f, height, 0f, 0f});
                    case BL_TR -> CommonUtils.listOf(new Float[]{0f, height, width, 0f});
                    case BR_TL -> CommonUtils.listOf(new Float[]{width, height, 0f, 0f});
                    case TL_BR -> CommonUtils.listOf(new Float[]{0f, 0f, width, height});
                    case TR_BL -> CommonUtils.listOf(new Float[]{width, 0f, 0f, height});
                    default -> {
                        Logger.unreachable();
                        yield null;
                    }
                };

                // A null list comes only from the default branch, and in that case nothing is set
                // on the paint for this draw.
                if (coordinates == null) {
                    return;
                }
                float x0 = coordinates.get(0);
                float y0 = coordinates.get(1);
                float x1 = coordinates.get(2);
                float y1 = coordinates.get(3);

                // CLAMP extends the end colors past the gradient line, and the null positions
                // array spreads the two colors evenly.
                shader = new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP);
                break;
            case RADIAL:
                float centerX = getWidth() / 2f;
                float centerY = getHeight() / 2f;
                // The radius is half the larger side, so a 300 by 200 view gets a gradient
                // centered at (150, 100) with radius 150 that reaches the left and right edges.
                float radius = Math.max(getWidth(), getHeight()) / 2f;

                shader = new RadialGradient(centerX, centerY, radius, colors, null, Shader.TileMode.CLAMP);
                break;
            default:
                Logger.unreachable();
                return;
        }

        // invalidate is called from inside onDraw, so the view keeps requesting another pass and
        // the shader is rebuilt from the current size on every frame.
        paint.setShader(shader);
        invalidate();
    }

}
