/*
 * Draws counting-bead icons along an arc whose centre lies 30 dp past the bottom-right corner of
 * the view. A click through callOnClick animates movableOffsetX from its current magnitude to
 * maxOffset, negated. onDraw reads that offset on every frame to rotate the beads. When the
 * animation ends, the offset returns to 0, the view redraws, and the listener set by setListener
 * is invoked. Bead angles come from startAngle plus spacing over maxscale times swipeAngle.
 * maxOffset is computed once with maxscale at 100, while onDraw later resets maxscale to the view
 * width.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lorlemex.norlavik.namazmodule.R;

import kotlin.internal.ProgressionUtilKt;

public final class TesbihView extends View {
    private kotlin.jvm.functions.Function0 listener;
    /**
     * This is 0 at rest and negative while animating. onDraw divides it by 27 for most beads and
     * by 9 for the last one, giving angle shifts in degrees.
     */
    private float movableOffsetX;
    private float previousX;
    private final Paint paint;
    private float startAngle;
    private float swipeAngle;
    /**
     * Starts at 100 for the maxOffset calculation and is replaced by the view width on every draw.
     */
    private float maxscale;
    private Drawable drawableIcon;
    private final float circleRadius;
    private final float circleSpacing;
    private final int fixedCircleCount;
    private final int emptySpaceCount;
    private final float maxOffset;

    public TesbihView(Context context, AttributeSet attribute) {
        super(context, attribute);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.paint = paint;
        this.startAngle = 190.0f;
        this.swipeAngle = 70.0f;
        this.maxscale = 100.0f;
        this.drawableIcon = context.getDrawable(R.drawable.ic_zikir_green);
        this.circleRadius = dpToPx(20.0f);
        this.circleSpacing = dpToPx(37.0f);
        this.fixedCircleCount = 4;
        this.emptySpaceCount = 3;
        float startAngle = this.startAngle;
        float swipeAngle = this.swipeAngle;
        float maxscale = this.maxscale;
        // Angle covered by the empty gap, divided by the display density
        this.maxOffset = (3 * circleSpacing / maxscale * swipeAngle + (0 / maxscale * swipeAngle
                + ((4 + 3 - 1) * circleSpacing / maxscale * swipeAngle + startAngle) - startAngle))
                / getResources().getDisplayMetrics().density;
    }

    /**
     * Static bridge targeted by the animator's update lambda.
     */
    public static void onOffsetAnimationUpdate(TesbihView view, ValueAnimator it) {
        applyOffsetUpdate(view, it);
    }

    /**
     * Positions the drawable as a square of side 2×circleRadius centred on (x, y). If no drawable
     * is set, nothing is drawn.
     */
    private final void drawIconAtPosition(Canvas canvas, float x, float y) {
        Drawable drawable = this.drawableIcon;
        if (drawable != null) {
            float circleRadius = this.circleRadius;
            drawable.setBounds((int) (x - circleRadius), (int) (y - circleRadius), (int) (x + circleRadius), (int) (y + circleRadius));
        }
        Drawable drawable2 = this.drawableIcon;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
    }

    /**
     * Angles are in degrees, and screen y grows downward, so 180 to 270 sweeps from left of the
     * centre to above it. With radius equal to the width, 180° gives x ≈ 30 dp and 270° gives y =
     * height − width + 30 dp.
     */
    private final kotlin.Pair<Float, Float> getIconPosition(float angle, float radius) {
        double radians = Math.toRadians(angle);
        float cx = (float) (((double) getWidth()) + (((double) radius) * Math.cos(radians)) + ((double) dpToPx(30.0f)));
        return new kotlin.Pair<>(cx, (float) (((double) getHeight()) + (Math.sin(radians) * ((double) radius)) + ((double) dpToPx(30.0f))));
    }

    private final void startOffsetAnimation() {
        // Starting from the current magnitude lets a click during an animation continue from where
        // the beads are. The update listener negates each value before storing it.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{Math.abs(this.movableOffsetX), this.maxOffset});
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(it -> onOffsetAnimationUpdate(this, it));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 0 snaps the beads back to their rest angles. Only after that does
                // the listener hear that one swipe has finished.
                TesbihView.this.movableOffsetX = 0.0f;
                TesbihView.this.invalidate();
                kotlin.jvm.functions.Function0 callback = TesbihView.this.listener;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * getAnimatedValue is a Float here because the animator was built with ofFloat.
     */
    private static final void applyOffsetUpdate(TesbihView view, ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        float offset = -((Float) animatedValue).floatValue();
        view.movableOffsetX = offset;
        view.invalidate();
    }

    /**
     * The animation starts only through this programmatic path. super then runs any attached
     * OnClickListener.
     */
    @Override
    public boolean callOnClick() {
        startOffsetAnimation();
        return super.callOnClick();
    }

    /**
     * Example: at density 2, 20 dp gives 40.5. The 0.5 is added but the sum is not truncated.
     */
    public final float dpToPx(float dp) {
        return (getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    public final float getMaxOffset() {
        return this.maxOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Spacing between beads depends on width. At width 1000 and density 2, one spacing is
        // 74.5/1000 × 70 ≈ 5.2°.
        this.maxscale = (float) getWidth();
        float radius = (float) getWidth();
        // Arc along which the beads sit; it is built but not drawn
        Path path = new Path();
        kotlin.Pair<Float, Float> iconPosition = getIconPosition(190.0f, radius);
        float startX = ((Number) iconPosition.getFirst()).floatValue();
        float startY = ((Number) iconPosition.getSecond()).floatValue();
        path.moveTo(startX, startY);
        float angle = 180.0f;
        int step = 180;
        // The last element of 180..270 step 5 is 270, so the loop runs 19 times and the angle ends
        // at 275.
        int lastInProgression = ProgressionUtilKt.getProgressionLastElement(180, 270, 5);
        if (step <= lastInProgression) {
            while (true) {
                float controlX = ((Number) getIconPosition(angle, radius).getFirst()).floatValue();
                float controlY = ((Number) getIconPosition(angle, radius).getSecond()).floatValue();
                angle += 5.0f;
                float endX = ((Number) getIconPosition(angle, radius).getFirst()).floatValue();
                float endY = ((Number) getIconPosition(angle, radius).getSecond()).floatValue();
                path.quadTo(controlX, controlY, endX, endY);
                if (step == lastInProgression) {
                    break;
                }
                step += 5;
            }
        }
        Paint paint2 = new Paint();
        paint2.setColor(getContext().getColor(R.color.gray_300));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(dpToPx(2.0f));
        // Beads before the gap and their counterparts after it
        int circleCount = this.fixedCircleCount;
        int index = 0;
        while (index < circleCount) {
            float startAngle = this.startAngle;
            float swipeAngle = this.swipeAngle;
            float circleSpacing = this.circleSpacing;
            float maxscale = this.maxscale;
            // At rest, with the same numbers, the beads sit near 190°, 195.2°, 200.4° and 205.6°.
            // At full offset, 234.675/27 moves each one back about 8.7°.
            kotlin.Pair<Float, Float> iconPosition2 = getIconPosition(this.movableOffsetX / 27.0f + ((((float) index) * circleSpacing) / maxscale * swipeAngle + startAngle), radius);
            float innerX = ((Number) iconPosition2.getFirst()).floatValue();
            float innerY = ((Number) iconPosition2.getSecond()).floatValue();
            float startAngle2 = this.startAngle;
            float swipeAngle2 = this.swipeAngle;
            // The outer bead of each pair sits seven spacings past its inner bead, which leaves
            // the gap that the single bead below crosses.
            float slotCount = this.fixedCircleCount + this.emptySpaceCount;
            kotlin.Pair<Float, Float> iconPosition3 = getIconPosition(this.movableOffsetX / 27.0f + (((float) index) * circleSpacing / maxscale * swipeAngle2 + (slotCount * circleSpacing / maxscale * swipeAngle2 + startAngle2)), radius);
            float outerX = ((Number) iconPosition3.getFirst()).floatValue();
            float outerY = ((Number) iconPosition3.getSecond()).floatValue();
            drawIconAtPosition(canvas, innerX, innerY);
            drawIconAtPosition(canvas, outerX, outerY);
            index++;
        }
        // Bead at the end of the gap, moving faster than the others
        float startAngle = this.startAngle;
        float swipeAngle = this.swipeAngle;
        // This bead sits six spacings in. Dividing the offset by 9 instead of 27 rotates it three
        // times as far, about 26.1° at full offset in the example.
        float lastSpan = (this.fixedCircleCount + this.emptySpaceCount - 1) * this.circleSpacing;
        float maxscale = this.maxscale;
        kotlin.Pair<Float, Float> iconPosition4 = getIconPosition(this.movableOffsetX / 9 + (0 / maxscale * swipeAngle + (lastSpan / maxscale * swipeAngle + startAngle)), radius);
        drawIconAtPosition(canvas, ((Number) iconPosition4.getFirst()).floatValue(), ((Number) iconPosition4.getSecond()).floatValue());
    }

    /**
     * invalidate makes the new icon appear on the next frame without waiting for an animation.
     */
    public final void setDrawable(int drawableResId) {
        this.drawableIcon = getContext().getDrawable(drawableResId);
        invalidate();
    }

    /**
     * The callback runs once at the end of each completed offset animation. Passing null stops the
     * notifications.
     */
    public final void setListener(kotlin.jvm.functions.Function0 callback) {
        this.listener = callback;
    }
}
