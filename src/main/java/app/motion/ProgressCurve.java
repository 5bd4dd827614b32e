/*
 * Interpolator that delegates rate and interpolation to whichever curve is current. configure
 * makes the easing curve current and sets it up from a start position towards a target within the
 * given motion limits.
 */
package app.motion;

import curves.Curve;
import curves.EasingCurve;
import curves.SpringCurve;

import interpolation.CurveBase;

public final class ProgressCurve extends CurveBase {
    public EasingCurve easing;
    /**
     * Must be non-null before getRate or getInterpolation runs, since both call it directly.
     */
    public Curve current;
    public SpringCurve spring;

    @Override
    public final float getRate() {
        return current.rate();
    }

    // Switches to the easing curve and sets it up to run from position towards target.
    public final void configure(float position, float target, float velocity, float duration, float acceleration, float maxSpeed) {
        EasingCurve easing = this.easing;
        current = easing;
        easing.startPosition = position;
        boolean backwards;
        // Easing is set up with a non-negative distance. When moving backwards the velocity is
        // negated; for example, position 0.8 towards target 0.2 gives distance 0.6 and velocity
        // -v.
        if (position > target) {
            backwards = true;
        } else {
            backwards = false;
        }
        easing.backwards = backwards;
        if (backwards) {
            easing.setup(-velocity, position - target, acceleration, maxSpeed, duration);
            return;
        }
        easing.setup(velocity, target - position, acceleration, maxSpeed, duration);
    }

    @Override
    public final float getInterpolation(float input) {
        return current.getInterpolation(input);
    }
}
