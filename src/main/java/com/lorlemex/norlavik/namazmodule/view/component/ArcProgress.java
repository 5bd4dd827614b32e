/*
 * Draws a gray track arc and a white progress arc of the same radius, then places each position's
 * icon on that track. The setters only store state and call invalidate, so onDraw works out all
 * geometry again from the current size and stroke width. Call setProgressbarMaxscale before
 * setProgress, because progress is clamped against the max in force at the moment it is set.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The home screen's day arc: a half circle from imsak (left) to the last prayer (right). The
 * progress part is the elapsed share of the day, and each prayer's icon sits on the arc at its
 * own minute. Positions and progress use the same unit as the max scale (minutes from imsak).
 */
public final class ArcProgress extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Holds the caller's list itself; each pair is a position on the max scale and its icon, and
     * null icons are skipped.
     */
    private List<Pair<Float, Drawable>> positions = new ArrayList<>();
    private float maxScale = 1f;
    private float progress = 0f;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        setProgressThickness(10f);
    }

    public final void setBackgroundProgressColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public final void setPositions(List<Pair<Float, Drawable>> positions) {
        this.positions = positions;
        invalidate();
    }

    public final void setProgressbarMaxscale(float maxScale) {
        // Zero or a negative max becomes 1, since onDraw divides by it.
        this.maxScale = maxScale <= 0f ? 1f : maxScale;
        invalidate();
    }

    public final void setProgress(float progress) {
        // Example: with max 600, 700 is stored as 600 and -5 as 0.
        this.progress = Math.max(0f, Math.min(progress, maxScale));
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    /**
     * The Float is unboxed for setStrokeWidth, so null throws NullPointerException; the width also
     * sets the icon size and the inset.
     */
    public final void setProgressThickness(Float thickness) {
        backgroundPaint.setStrokeWidth(thickness);
        progressPaint.setStrokeWidth(thickness);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = backgroundPaint.getStrokeWidth();
        // Example: 400 wide, 150 high and stroke 10 give min(200, 150) - 10 = 140, which keeps the
        // stroke inside the view.
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        if (radius <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        // The centre sits on the bottom edge, raised half a stroke so the arc's ends stay inside
        // the view.
        float cy = getHeight() - stroke / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 180f, 180f, false, backgroundPaint);
        // Android measures angles clockwise from three o'clock, so 180 starts at the left;
        // progress 300 of 600 sweeps 90 degrees, up to the top.
        canvas.drawArc(arcBounds, 180f, 180f * progress / maxScale, false, progressPaint);
        int iconSize = (int) (stroke * 2);
        for (Pair<Float, Drawable> position : positions) {
            Drawable icon = position.getSecond();
            if (icon == null) {
                continue;
            }
            // Position 0 maps to 180 degrees (left) and maxScale to 360 (right); 150 of 600 gives
            // 225, so with radius 140 the icon centre lies about 99 px left of and above the
            // centre.
            double angle = Math.toRadians(180f + 180f * position.getFirst() / maxScale);
            int x = (int) (cx + Math.cos(angle) * radius);
            int y = (int) (cy + Math.sin(angle) * radius);
            icon.setBounds(x - iconSize / 2, y - iconSize / 2, x + iconSize / 2, y + iconSize / 2);
            icon.draw(canvas);
        }
    }
}
