/*
 * An animator listener that acts only when the animation ends. It either runs a plain callback or
 * steps a CustomSwitchButton, redrawing it and reporting checked changes. Start, repeat and cancel
 * do nothing in either mode.
 */
package selsano.view.utils.extensions;

import android.animation.Animator;

import app.gradient.GradientState;
import selsano.view.common.components.core.CustomSwitchButton;

/**
 * Mode 0 runs the optional kotlin.jvm.functions.Function0 in target on end. Any other mode needs a CustomSwitchButton
 * target and advances its animationType.
 */
public final class SwitchAnimatorListener implements Animator.AnimatorListener {

	public final Object target;

	public final int mode;


	public SwitchAnimatorListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	private final void onCancelled(Animator animator) {}

	private final void onRepeated(Animator animator) {}

	private final void onStarted(Animator animator) {}

	@Override
	public final void onAnimationCancel(Animator animator) {
		switch (this.mode){
			case 0: {
				break;
			}
			default: {
                break;
			}
		}

	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.mode){
			case 0: {
                kotlin.jvm.functions.Function0 f = (kotlin.jvm.functions.Function0) this.target;
                if(f != null) {
                    f.invoke();
                }
                return;
			}
			default: {
				CustomSwitchButton v = (CustomSwitchButton) this.target;
				// On end, state 1 becomes 2 after the gradient's end color is set to 0 and its end
				// value to defaultValue. State 2 stays as it is. States 3 and 4 become 0, and 4
				// also reports a checked change. State 5 flips checked, becomes 0 and reports. Any
				// other value is left untouched.
				int animationType = v.animationState;
				switch(animationType) {
					case 1 : {
						v.animationState = 2;
						GradientState g = v.currentGradient;
						if (g != null) {
							g.endColor = 0;
						}

						if (g != null) {
							g.endValue = v.defaultValue;
						}

						// postInvalidate requests a redraw and may be called from any thread.
						v.postInvalidate();
						break;
					}
					case 2:
						break;
					case 3 : {
						v.animationState = 0;
						v.postInvalidate();
						break;
					}
					case 4 : {
						v.animationState = 0;
						v.postInvalidate();
						v.notifyCheckedChanged();
						break;
					}
					case 5:
						// Only state 5 changes checked here; state 4 reports without changing it.
						v.checked = !v.checked;
						v.animationState = 0;
						v.postInvalidate();
						v.notifyCheckedChanged();
				}
			}
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		switch (this.mode){
			case 0: {
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		switch (this.mode){
			case 0: {
				break;
			}
			default: {
				break;
			}
		}
	}
}
