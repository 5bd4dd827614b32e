/*
 * A layout change listener that forwards each callback from a view to one of four PharmacyFragment
 * handlers chosen by variant.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import android.view.View;

public final class PharmacyLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int variant;
    public final PharmacyFragment fragment;

    public PharmacyLayoutChangeListener(PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Dispatches the layout change to the fragment handler selected by variant.
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The eight ints are the view's new left, top, right and bottom followed by the old four,
        // as View.OnLayoutChangeListener defines them, and they are passed on in the same order.
        // Variants other than 0 to 2 go to onFourthLayoutChange.
        switch (this.variant) {
            case 0:
                PharmacyFragment.onFirstLayoutChange(this.fragment, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                PharmacyFragment.onSecondLayoutChange(this.fragment, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 2:
                PharmacyFragment.onThirdLayoutChange(this.fragment, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                PharmacyFragment.onFourthLayoutChange(this.fragment, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
        }
    }
}
