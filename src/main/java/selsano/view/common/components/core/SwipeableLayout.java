/*
 * Watches touches on their way to its children and reports a downward drag through a listener. The
 * Y of each press is stored in downY. When a later move goes down by more than the system touch
 * slop, the listener runs and the gesture is taken from the children.
 */
package selsano.view.common.components.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class SwipeableLayout extends FrameLayout {

    /**
     * The scaled distance a finger must move down before the drag counts as a swipe.
     */
    public final int touchSlop;

    public float downY;

    /**
     * Optional callback for a downward swipe; when it is null, swipes are still intercepted but
     * nothing is called.
     */
    public Function0 swipeDownListener;

    public SwipeableLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Y eksenindeki başlangıç koordinatını al
                downY = ev.getY();
                // Henüz olayı tüketmek istemiyoruz, çocuklar da duyabilsin
                return false;
            // With a slop of 24 pixels and a press at y 100, a move to y 130 gives a distance of
            // 30 and triggers; upward moves give a negative distance and never trigger.
            case MotionEvent.ACTION_MOVE:
                // Kullanıcı parmağını kaldırmadan sürüklüyor
                float distanceY = ev.getY() - downY;
                // Yukarıdan aşağı kaydırma algılanıyor mu?
                if (distanceY > touchSlop) {
                    // Callback
                    if (swipeDownListener != null) {
                        // Once this method returns true, the framework sends the rest of the
                        // gesture to this view instead, so from here the listener runs at most
                        // once per gesture.
                        swipeDownListener.invoke();
                    }
                    // Hareketi burada yakala, çocuklara iletme
                    return true;
                }
                // Moves within the slop fall through to FrameLayout's own handling.
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public final void setOnSwipeDownListener(Function0 fn) {
        swipeDownListener = fn;
    }

}
