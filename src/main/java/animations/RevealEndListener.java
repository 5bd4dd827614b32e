package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ends the collapsing circular reveal: the view that was revealed leaves its parent.
 */
public final class RevealEndListener extends AnimatorListenerAdapter {

	public final ViewGroup parent;

	public final View view;

	public RevealEndListener(ViewGroup parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		this.parent.removeView(this.view);
	}
}
