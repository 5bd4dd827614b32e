/*
 * Forwards a touch to a handler picked by kind: 0 the Qible map's handler, 1 MushafPageAdapter's
 * scroll handler. The returned boolean tells Android whether the event was consumed.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder;

import android.view.MotionEvent;
import android.view.View;

import com.lorlemex.norlavik.namazmodule.view.quran.MushafPageAdapter;

public final class SwitchTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwitchTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return QibleMapFragment.onMapTouch(motionEvent, view);
            case 1:
                return MushafPageAdapter.onScrollTouch(motionEvent, view);
            default:
                // Any other kind consumes every touch, so nothing underneath receives it.
                return true;
        }
    }
}
