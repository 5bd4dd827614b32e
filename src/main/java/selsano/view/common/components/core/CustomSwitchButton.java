package selsano.view.common.components.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.gradient.OnEnabledChangeListener;
import toggle.ToggleListener;

/**
 * On/off switch of the notification settings; besides the usual checked-change listener it takes
 * a ToggleListener or an OnEnabledChangeListener, told only the new checked state.
 */
public final class CustomSwitchButton extends SwitchCompat {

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
}
