/*
 * Relays layout changes to the HospitalFragment handler for the map, the recycler list or the ad
 * view, passing all nine layout arguments through unchanged. Which handler runs depends only on
 * kind, not on the view that reports the change.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.view.View;

public final class HospitalFragmentLayoutListener implements View.OnLayoutChangeListener {
    public final HospitalFragment fragment;

    public final int kind;

    public HospitalFragmentLayoutListener(HospitalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                HospitalFragment.onMapLayoutChange(this.fragment, view, left,
                        top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                HospitalFragment.onRecyclerLayoutChange(this.fragment, view,
                        left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            // Kind 2 and any other value outside 0 and 1 go to the ad layout handler.
            default:
                HospitalFragment.onAdLayoutChange(this.fragment, view, left,
                        top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
