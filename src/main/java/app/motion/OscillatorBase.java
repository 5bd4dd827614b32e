package app.motion;

import android.view.View;

import androidx.constraintlayout.motion.utils.ViewOscillator;

/**
 * A key-cycle oscillator that drives one view property (ConstraintLayout's ViewOscillator):
 * apply sets the property at a progress, valueAt is the oscillation's value there.
 */
public abstract class OscillatorBase extends ViewOscillator {
    public abstract void apply(View view, float progress);

    @Override
    public void setProperty(View view, float progress) {
        apply(view, progress);
    }

    public float valueAt(float progress) {
        return get(progress);
    }
}
