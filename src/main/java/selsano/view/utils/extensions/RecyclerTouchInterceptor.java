/*
 * Decides who handles a drag, the RecyclerView or its parent. On touch down the parent is told not
 * to intercept, and on each move the dominant direction decides whether that holds. The listener
 * only records the start point and toggles the parent's flag, and always returns false, so the
 * RecyclerView keeps handling the events itself.
 */
package selsano.view.utils.extensions;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchInterceptor implements RecyclerView.OnItemTouchListener {
	public float startX;

	public float startY;

	public final RecyclerView recyclerView;

	public RecyclerTouchInterceptor(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		switch(e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
				this.startX = e.getX();
				this.startY = e.getY();
				return false;
			case MotionEvent.ACTION_MOVE:
				float dx = e.getX() - this.startX;
				float dy = e.getY() - this.startY;
				// Horizontal wins only when it is strictly larger. For example, dx 30 and dy 10
				// keep the parent blocked, while dx 5 and dy 20, or an exact tie, let it
				// intercept.
				if (Math.abs(dx) > Math.abs(dy)) {
					recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
				} else {
					recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
				}
				return false;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Falls through to default, so up and cancel also return false after releasing the
				// parent.
				recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
			default:
				return false;
		}
	}

	@Override
	public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
	}

	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
