/*
 * Draws a fixed white outline with rounded corners around its own bounds; nothing here changes it
 * over time.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin frame drawn around the home screen's prayer card.
 */
public final class AnimatedBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the 4-pixel stroke keeps the whole line visible: a 100-wide view draws
        // from 2 to 98 instead of clipping half the stroke at the edges.
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, 24f, 24f, paint);
    }
}
