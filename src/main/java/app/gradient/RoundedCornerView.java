/*
 * Base view that draws a filled rounded rectangle over its whole size. When borderWidth is above
 * zero, it also draws a second rounded rectangle, inset by that width, with borderPaint. The
 * setters store the value, push it into the matching paint and invalidate, so the next draw uses
 * it.
 */
package app.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class RoundedCornerView extends View {

    public int fillColor;
    public int borderColor;

    public float borderWidth;
    public float cornerRadius;

    /**
     * Neither paint is created in this constructor, but onDraw and the colour and width setters
     * dereference them, so both must be assigned first.
     */
    public Paint fillPaint;
    public Paint borderPaint;

    public final Paint getPaint() {
        return this.fillPaint;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.cornerRadius, this.cornerRadius, this.fillPaint);
        if (this.borderWidth > 0.0F) {
            // Example: a 100 by 40 view with a border of 4 draws the border from (4, 4) to (96,
            // 36).
            canvas.drawRoundRect(this.borderWidth, this.borderWidth, (float) this.getWidth() - this.borderWidth, (float) this.getHeight() - this.borderWidth, this.cornerRadius, this.cornerRadius, this.borderPaint);
        }
    }

    public final void setBorderColor(int border) {
        this.borderColor = border;
        this.borderPaint.setColor(border);
        this.invalidate();
    }

    public final void setBorderWidth(float height) {
        this.borderWidth = height;
        this.borderPaint.setStrokeWidth(height);
        this.invalidate();
    }

    public final void setColor(int color) {
        this.fillColor = color;
        this.fillPaint.setColor(color);
        this.invalidate();
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // The radius is passed to drawRoundRect on every draw, so no paint needs updating.
        this.invalidate();
    }

    public final void setPaint(@NonNull Paint paint) {
        // Unlike the other setters, this one does not invalidate, so the new paint shows only on
        // the next redraw.
        this.fillPaint = paint;
    }

    public RoundedCornerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
