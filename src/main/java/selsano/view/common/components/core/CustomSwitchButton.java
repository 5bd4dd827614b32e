package selsano.view.common.components.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.gradient.GradientState;
import app.gradient.OnEnabledChangeListener;
import toggle.ToggleListener;

/**
 * On/off switch of the notification settings; besides the usual checked-change listener it takes
 * a ToggleListener or an OnEnabledChangeListener, told only the new checked state.
 */
public final class CustomSwitchButton extends SwitchCompat {
    /** The track gradient's animation (SwitchRunnable kind 7 starts it when idle, state 0, and enabled). */
    public int animationState;
    public ValueAnimator animator;
    public GradientState fromGradient = new GradientState();
    public GradientState toGradient = new GradientState();
    public GradientState currentGradient = new GradientState();
    public boolean checked;
    public boolean enabled = true;
    public int onColor;
    public int offColor;
    public float onValue;
    public float offValue;
    public float trackEnd;
    /** The end value the track gradient takes when its first animation phase ends (SwitchAnimatorListener). */
    public float defaultValue;

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        this.checked = checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    public CustomSwitchButton(Context context) {
        super(context);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(ToggleListener listener) {
        // A null listener removes the current one, like the platform overload.
        super.setOnCheckedChangeListener(listener == null ? null : (button, checked) -> listener.onToggle(checked));
    }

    public void setOnCheckedChangeListener(OnEnabledChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : (button, checked) -> listener.onEnabledChanged(checked));
    }

    /** Tells the checked-change listener the state an animation ended in (SwitchAnimatorListener). */
    public void notifyCheckedChanged() {
        super.setChecked(checked);
    }
}
