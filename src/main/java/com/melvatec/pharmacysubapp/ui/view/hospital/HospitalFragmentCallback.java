/*
 * Serves as one Kotlin Function1 type for many HospitalFragment observers and callbacks: invoke
 * casts its single argument to the type the chosen handler expects and returns whatever that
 * handler returns. Kinds 0 to 5 each pick one handler, and any other kind treats the argument as a
 * Resource of hospitals.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import android.location.Location;

import com.melvatec.pharmacysubapp.data.local.DistrictEntity;
import com.melvatec.pharmacysubapp.utils.constants.Resource;

import java.util.List;

// One-argument callback that dispatches to a HospitalFragment handler chosen by kind.
public final class HospitalFragmentCallback implements kotlin.jvm.functions.Function1 {
    public final HospitalFragment fragment;

    public final int kind;

    public HospitalFragmentCallback(HospitalFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument's runtime type must match the kind, for example kind 2 needs a Location; a
        // mismatched value throws ClassCastException, while null passes every cast and reaches the
        // handler.
        switch (this.kind) {
            case 0:
                return HospitalFragment.onDistrictChanged(this.fragment,
                        (DistrictEntity) it);
            case 1:
                return HospitalFragment.onClusterItemSelected(this.fragment,
                        (HospitalClusterItem) it);
            case 2:
                return HospitalFragment.onLocationReceived(this.fragment,
                        (Location) it);
            case 3:
                return HospitalFragment.onRetryStateChanged(
                        this.fragment, (Boolean) it);
            case 4:
                return HospitalFragment.onDistrictNameChanged(this.fragment,
                        (String) it);
            case 5:
                // The list is cast as a raw List, so its element type is not checked here.
                return HospitalFragment.onHospitalClustersChanged(this.fragment,
                        (List) it);
            default:
                return HospitalFragment.onHospitalsResource(this.fragment,
                        (Resource) it);
        }
    }
}
