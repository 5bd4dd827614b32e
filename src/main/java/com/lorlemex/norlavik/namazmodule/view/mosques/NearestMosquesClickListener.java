/*
 * Click listener for NearestMosquesFragment: kind 0 calls showMosqueListSheet$lambda$1 and any
 * other kind calls onLocationButtonClick$lambda$2, each with the fragment and the clicked view.
 * The int set at construction picks the branch.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import android.view.View;

public final class NearestMosquesClickListener implements View.OnClickListener {
    public final int kind;
    public final NearestMosquesFragment fragment;

    public NearestMosquesClickListener(NearestMosquesFragment nearestMosquesFragment, int i6) {
        this.kind = i6;
        this.fragment = nearestMosquesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NearestMosquesFragment.showMosqueListSheet$lambda$1(this.fragment, view);
                return;
            default:
                NearestMosquesFragment.onLocationButtonClick$lambda$2(this.fragment, view);
                return;
        }
    }
}
