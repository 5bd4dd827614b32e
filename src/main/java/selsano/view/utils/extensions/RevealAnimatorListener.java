/*
 * Chains two steps after an animation. When the animation ends, the callback runs, and one second
 * later a CircularRevealRunnable with the stored center, radius and parent is posted on the frame.
 * Start, cancel and repeat do nothing.
 */
package selsano.view.utils.extensions;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class RevealAnimatorListener implements Animator.AnimatorListener {

	public final kotlin.jvm.functions.Function0 callback;

	public final FrameLayout view;

	public final int centerX;

	public final int centerY;

	public final float radius;

	public final ViewGroup parent;

	public RevealAnimatorListener(kotlin.jvm.functions.Function0 callback, FrameLayout view, int centerX, int centerY, float radius, ViewGroup parent) {
		this.callback = callback;
		this.view = view;
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.parent = parent;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Android also calls onAnimationEnd after a cancel, so a cancelled animation still runs
		// the callback and schedules the reveal.
		this.callback.invoke();
		view.postDelayed(new CircularRevealRunnable(this.view, this.centerX, this.centerY, radius, this.parent), 1000L);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}
}
