/*
 * Applies the oscillator's value at a given progress by writing it into slot 0 of the values
 * array, which must already be allocated, and passing that array with the stored attribute to
 * ViewFinder.setValues.
 */
package app.motion;

import android.view.View;

import androidx.constraintlayout.widget.c_2;

import app.events.ViewFinder;

public final class ConstraintOscillator extends OscillatorBase {
    public c_2 constraintSet;
    public float[] values;

    @Override
    public final void setAttribute(c_2 attribute) {
        this.constraintSet = attribute;
    }

    @Override
    public final void apply(View view, float progress) {
        float[] values = this.values;
        values[0] = valueAt(progress);
        ViewFinder.setValues(constraintSet, view, values);
    }
}
