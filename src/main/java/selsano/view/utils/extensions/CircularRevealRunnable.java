/*
 * Clips the frame to a circle around the given center that shrinks from the radius to zero over
 * 600 ms. A RevealEndListener built from the parent and the frame is attached to that animation.
 */
package selsano.view.utils.extensions;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CircularRevealRunnable implements Runnable {

	public final FrameLayout view;

	public final int centerX;

	public final int centerY;

	public final float radius;

	public final ViewGroup parent;

	public CircularRevealRunnable(FrameLayout view, int centerX, int centerY, float radius, ViewGroup parent) {
		this.view = view;
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.parent = parent;
	}

	@Override
	public final void run() {
		Animator animation = ViewAnimationUtils.createCircularReveal(this.view, this.centerX, this.centerY, this.radius, 0.0F);
		animation.setDuration(600L);
		animation.start();
		animation.addListener(new animations.RevealEndListener(this.parent, this.view));
	}
}
