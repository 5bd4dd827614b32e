/*
 * Draws its image clipped to a rounded rectangle covering the whole view, then strokes a rounded
 * border on top when the border width is positive. Corner radius, border color and border width
 * are read from styled attributes once, in the constructor.
 */
package selsano.view.common.components.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import styleable.StyleableIds;

public final class RoundedImageView extends AppCompatImageView {

    public final float cornerRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path and rect are reused across draws and reset each time, so they follow the current
     * size without allocating in onDraw.
     */
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    public float borderWidth;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.roundedImageView);

        cornerRadius = typedArray.getDimension(2, 0f);
        final int borderColor = typedArray.getColor(0, Color.BLACK);
        // The fallback is the field's current value, 0, so no border is drawn unless the attribute
        // is set.
        borderWidth = typedArray.getDimension(1, borderWidth);

        typedArray.recycle();

        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping before super.onDraw keeps image pixels outside the rounded corners from being
        // drawn; with a cornerRadius of 0 the clip is a plain rectangle.
        canvas.clipPath(clipPath);

        // Görseli çizmeden önce köşeleri yuvarlat
        super.onDraw(canvas);

        // Çerçeve çizimi
        if (borderWidth > 0) {
            // The stroke is centered on the outline while the canvas is still clipped, so only the
            // inner half of borderWidth shows.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, borderPaint);
        }
    }

}
