/*
 * Map callback shared by three fragments: kind 0 calls NearestMosquesFragment's handler, kind 1
 * calls HospitalFragment's, and any other kind calls PharmacyFragment's. The fragment is stored as
 * a Fragment and cast in each branch, so the kind must match its actual class or the cast fails.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import androidx.fragment.app.Fragment;

import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalFragment;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyFragment;

public final class MapLoadedListener implements com.google.android.gms.maps.b_2 {
    public final int kind;
    public final Fragment target;

    public MapLoadedListener(Fragment fragment, int i6) {
        this.kind = i6;
        this.target = fragment;
    }

    @Override // com.google.android.gms.maps.b_2
    public final void b() {
        switch (this.kind) {
            case 0:
                NearestMosquesFragment.onMapCameraIdle$lambda$8((NearestMosquesFragment) this.target);
                return;
            case 1:
                HospitalFragment.onMapIdle$lambda$3((HospitalFragment) this.target);
                return;
            default:
                PharmacyFragment.onMapIdle$lambda$2((PharmacyFragment) this.target);
                return;
        }
    }
}
