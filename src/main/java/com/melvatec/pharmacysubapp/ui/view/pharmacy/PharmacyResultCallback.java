/*
 * A Kotlin one-argument callback that PharmacyFragment uses for seven kinds of incoming value:
 * text, a list, a Boolean, a Location, a selected cluster item, a district and a Resource. The
 * variant given at construction selects both the handler and the cast applied to the value.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import android.location.Location;

import com.melvatec.pharmacysubapp.data.local.DistrictEntity;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem;
import com.melvatec.pharmacysubapp.utils.constants.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PharmacyResultCallback implements Function1 {
    public final int variant;
    public final PharmacyFragment fragment;

    public PharmacyResultCallback(PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Passes the value to the fragment handler selected by variant.
    @Override
    public final Object invoke(Object obj) {
        // The variant and the value type must agree. For example, variant 3 needs a Location, and
        // passing a String there throws ClassCastException. Variants 6 and above, and negative
        // values, reach handleResourceUpdate.
        switch (this.variant) {
            case 0:
                return PharmacyFragment.handleTextUpdate(this.fragment, (String) obj);
            case 1:
                return PharmacyFragment.handleListUpdate(this.fragment, (List) obj);
            case 2:
                return PharmacyFragment.handleFlagUpdate(this.fragment, (Boolean) obj);
            case 3:
                return PharmacyFragment.handleLocationUpdate(this.fragment, (Location) obj);
            case 4:
                return PharmacyFragment.handleClusterItemUpdate(this.fragment, (MyPharmacyClusterItem) obj);
            case 5:
                return PharmacyFragment.handleDistrictUpdate(this.fragment, (DistrictEntity) obj);
            default:
                return PharmacyFragment.handleResourceUpdate(this.fragment, (Resource) obj);
        }
    }
}
