/*
 * Routes view clicks from PharmacyFragment to one of eight static handlers on that fragment, so a
 * single listener class serves many views. The int variant fixed at construction picks the
 * handler, and the clicked view is passed through unchanged.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import android.view.View;

public final class PharmacyClickListener implements View.OnClickListener {
    public final int variant;
    public final PharmacyFragment fragment;

    public PharmacyClickListener(PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Dispatches the click to the fragment handler selected by variant.
    @Override
    public final void onClick(View view) {
        // Variants 0 to 6 map to the first through seventh handlers. Variant 7 and any
        // out-of-range value, such as 12 or -1, go to onEighthViewClick instead of throwing.
        switch (this.variant) {
            case 0:
                PharmacyFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                PharmacyFragment.onSecondViewClick(this.fragment, view);
                return;
            case 2:
                PharmacyFragment.onThirdViewClick(this.fragment, view);
                return;
            case 3:
                PharmacyFragment.onFourthViewClick(this.fragment, view);
                return;
            case 4:
                PharmacyFragment.onFifthViewClick(this.fragment, view);
                return;
            case 5:
                PharmacyFragment.onSixthViewClick(this.fragment, view);
                return;
            case 6:
                PharmacyFragment.onSeventhViewClick(this.fragment, view);
                return;
            default:
                PharmacyFragment.onEighthViewClick(this.fragment, view);
                return;
        }
    }
}
