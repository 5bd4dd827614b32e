package selsano.view.utils.extensions;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {

	/**
	 * One-element array used as a mutable holder, so the down position is shared with whoever
	 * created it.
	 */
	public final float[] startY;

	public final float threshold;

	public final kotlin.jvm.functions.Function0 onSwipe;


	public SwipeTouchListener(float[] startY, float threshold, kotlin.jvm.functions.Function0 onSwipe) {
		this.startY = startY;
		this.threshold = threshold;
		this.onSwipe = onSwipe;
	}


	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// getAction() is not masked, so secondary-pointer actions fall to default.
		int action = event.getAction();

		switch(action) {
			case MotionEvent.ACTION_DOWN:
				this.startY[0] = event.getRawY();
				return true;
			case MotionEvent.ACTION_UP:
				if (event.getRawY() - this.startY[0] > this.threshold) {
					this.onSwipe.invoke();
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				// Only downward movement past threshold counts. It fires once, then the start is
				// cleared so later moves and the up of the same gesture do not fire again.
				if (event.getRawY() - this.startY[0] > this.threshold) {
					this.onSwipe.invoke();
					this.startY[0] = Float.POSITIVE_INFINITY;
					return true;
				}
				return true;
			default:
				return false;
		}

	}
}
