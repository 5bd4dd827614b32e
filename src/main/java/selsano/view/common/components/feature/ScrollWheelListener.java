/*
 * Generic motion listener that consumes only scroll events whose vertical axis value is negative,
 * meaning a downward scroll. All other generic motion events return false and keep their normal
 * handling.
 */
package selsano.view.common.components.feature;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollWheelListener implements View.OnGenericMotionListener {
    @Override
    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        int unusedFlag = ShortPlayerPageListView.unusedFlag;

        int action = motionEvent.getAction();

        float axisValue = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL);

        boolean actionCheck = action == MotionEvent.ACTION_SCROLL;
        boolean axisValueCheck = axisValue < 0.0f;
        return actionCheck && axisValueCheck;
    }
}
