/*
 * One object that serves four callback interfaces for PharmacyFragment: cluster item clicks,
 * cluster clicks, an activity result callback and the c_2 callback. Only onClusterItemClick uses
 * variant; the other three methods always call the same fragment handler, whatever the variant.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import androidx.activity.result.ActivityResultCallback;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem;

import java.util.Map;

public final class PharmacyMapListener implements ClusterManager.OnClusterItemClickListener, ClusterManager.OnClusterClickListener, com.google.android.gms.maps.c_2, ActivityResultCallback {
    public final int variant;
    public final PharmacyFragment fragment;

    public PharmacyMapListener(PharmacyFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final boolean onClusterItemClick(ClusterItem item) {
        // The handler's boolean is returned to the clustering library unchanged. All non-zero
        // variants use onSecondClusterItemClick, and the item must be a MyPharmacyClusterItem or
        // the cast throws.
        switch (this.variant) {
            case 0:
                return PharmacyFragment.onFirstClusterItemClick(this.fragment, (MyPharmacyClusterItem) item);
            default:
                return PharmacyFragment.onSecondClusterItemClick(this.fragment, (MyPharmacyClusterItem) item);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result must be a Map, or the cast throws ClassCastException.
        PharmacyFragment.handleResultMap(this.fragment, (Map) obj);
    }

    @Override
    public final void c() {
        PharmacyFragment.onMapEvent(this.fragment);
    }

    @Override
    public final boolean onClusterClick(Cluster cluster) {
        return PharmacyFragment.handleClusterClick(this.fragment, cluster);
    }
}
