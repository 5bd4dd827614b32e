/*
 * Draws a bubble from two drawables loaded by resource id. The background is drawn and tinted with
 * overlayColor, then the foreground is drawn on top. Bounds go to both layers, while padding comes
 * only from the background, and TextBubble copies that padding onto its layout.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class BubbleBackgroundDrawable extends Drawable {

    public final Drawable backgroundDrawable;
    public final Drawable foregroundDrawable;
    public int overlayColor = Color.WHITE;

    public BubbleBackgroundDrawable(Context context) {
        super();
        this.backgroundDrawable = context.getDrawable(2131231020);
        this.foregroundDrawable = context.getDrawable(2131231021);
    }

    @Override
    public void draw(Canvas canvas) {
        backgroundDrawable.draw(canvas);
        // SRC_IN keeps the alpha already on the canvas and replaces its colour, so the
        // background's shape takes on overlayColor. This runs before the foreground is drawn, so
        // the foreground keeps its own colours.
        canvas.drawColor(overlayColor, PorterDuff.Mode.SRC_IN);
        foregroundDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filters are not supported, and callers get
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(Rect bounds) {
        backgroundDrawable.setBounds(bounds);
        foregroundDrawable.setBounds(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        backgroundDrawable.setBounds(left, top, right, bottom);
        foregroundDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return backgroundDrawable.getPadding(padding);
    }
}
