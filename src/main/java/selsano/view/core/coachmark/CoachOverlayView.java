/*
 * Draws a translucent scrim with one clear circle cut out near the bottom-right corner, and on
 * each finger lift reports whether the lift landed inside that circle. onSizeChanged calls
 * updatePosition to place the circle, onDraw paints the scrim and then the hole, and onTouchEvent
 * hit-tests against the same centre and radius.
 */
package selsano.view.core.coachmark;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;


import selsano.view.utils.extensions.CallbackAdapter;


import androidx.core.view.ViewCompat;

public final class CoachOverlayView extends View {
public static final int STATE_IDLE = 0;

public final Paint scrimPaint;
public final Paint clearPaint;
public final RectF circleBounds;

// Circle centre
public float centerX = 0f;
public float centerY = 0f;
public final float radius;

public int bottomMargin = 0;

public kotlin.jvm.functions.Function1 onTouchEventCallback = null;

public CoachOverlayView(Context context, AttributeSet attrs) {
super(context, attrs);
// 34dp converted with the system display density; the hit test reuses this value, so the drawn
// hole and the tap target match.
radius = 34 * Resources.getSystem().getDisplayMetrics().density;

// Setup paints
scrimPaint = new Paint();
scrimPaint.setColor(0xB3000000); // 70% black
scrimPaint.setStyle(Paint.Style.FILL);

// Eraser paint - "digs" a transparent hole
clearPaint = new Paint();
clearPaint.setAntiAlias(true);
clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

// Circle bounds for drawing
circleBounds = new RectF();

// Hardware layer for the CLEAR blend mode
setLayerType(LAYER_TYPE_HARDWARE, null);

CallbackAdapter listener = new CallbackAdapter(this, 11);
ViewCompat.setOnApplyWindowInsetsListener(this, listener);
}

public final void updatePosition() {
// Before layout the size is zero, so circleBounds keeps its empty initial rectangle and no hole is
// cut.
if (getWidth() == 0 || getHeight() == 0) return;

float bottomPadding = 68 * Resources.getSystem().getDisplayMetrics().density;
float margin = 6 * Resources.getSystem().getDisplayMetrics().density;

// With density 2, width 1080, height 1920 and bottomMargin 0, centerX = 1080 - 12 - 72 = 996 and
// centerY = 1920 - 0 - 68 = 1852; bottomMargin is read only here, so a change to it shows after
// the next call.
centerX = getWidth() - margin - (72 * Resources.getSystem().getDisplayMetrics().density) / 2;
centerY = getHeight() - bottomMargin - bottomPadding / 2;

float currentRadius = radius;

circleBounds.set(
centerX - currentRadius,
centerY - currentRadius,
centerX + currentRadius,
centerY + currentRadius
);

invalidate();
}

@Override
public final void onDraw(Canvas canvas) {
// The scrim must come before the oval, because CLEAR erases only what is already drawn; in the
// other order the scrim would cover the hole.
super.onDraw(canvas);

// 1. Draw the dark background that covers the ENTIRE screen
canvas.drawRect(0, 0, getWidth(), getHeight(), scrimPaint);

// 2. "Punch a hole" in this scrim using the eraser paint (CLEAR mode)
canvas.drawOval(circleBounds, clearPaint);
}

@Override
public final void onSizeChanged(int w, int h, int oldw, int oldh) {
super.onSizeChanged(w, h, oldw, oldh);
updatePosition();
}

@Override
public final boolean onTouchEvent(MotionEvent event) {
if (event.getAction() == MotionEvent.ACTION_UP) {
float dx = event.getX() - centerX;
float dy = event.getY() - centerY;
double distance = Math.sqrt(dx * dx + dy * dy);

// The test is inclusive: with radius 68, a lift 40 px right of and 50 px below the centre is about
// 64 px away and counts as a hit.
boolean hitButton = distance <= radius;

kotlin.jvm.functions.Function1 callback = onTouchEventCallback;
if (callback != null) {
callback.invoke(hitButton);
}
}
// Returning true for every action, ACTION_DOWN included, keeps the gesture on this view, so its
// ACTION_UP arrives here.
return true;
}

public final void setOnTouchEventCallback(kotlin.jvm.functions.Function1 callback) {
this.onTouchEventCallback = callback;
}

public final kotlin.jvm.functions.Function1 getOnTouchEventCallback() {
return onTouchEventCallback;
}
}
