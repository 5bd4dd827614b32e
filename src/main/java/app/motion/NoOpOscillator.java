/*
 * Oscillator that ignores its view and progress, leaving the view unchanged.
 */
package app.motion;

import android.view.View;

public final class NoOpOscillator extends OscillatorBase {
    @Override
    public final void apply(View view, float progress) {}
}
