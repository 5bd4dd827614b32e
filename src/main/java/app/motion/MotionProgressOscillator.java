/*
 * Drives a view's progress from the oscillator's value. A MotionLayout is updated directly; any
 * other view gets a reflective call to a public setProgress(float).
 */
package app.motion;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MotionProgressOscillator extends OscillatorBase {
    /**
     * Once set, later calls skip the reflective lookup entirely for any view that is not a
     * MotionLayout.
     */
    public boolean reflectionFailed;

    @Override
    public final void apply(View view, float progress) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(valueAt(progress));
            return;
        }
        if (!reflectionFailed) {
            Method method;
            try {
                // getMethod sees only public methods, inherited ones included.
                method = view.getClass().getMethod("setProgress", float.class);
            } catch (NoSuchMethodException e) {
                reflectionFailed = true;
                method = null;
            }
            if (method != null) {
                try {
                    method.invoke(view, valueAt(progress));
                } catch (IllegalAccessException e) {
                    Log.e("ViewOscillator", "unable to setProgress", e);
                } catch (InvocationTargetException e) {
                    Log.e("ViewOscillator", "unable to setProgress", e);
                }
            }
        }
    }
}
