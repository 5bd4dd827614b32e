/*
 * Combines four callback interfaces in one object; each method forwards its argument, cast where
 * needed, to a static HospitalFragment handler for cluster-item clicks, the permissions result,
 * map loading or cluster clicks, returning that handler's result where one is expected.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import java.util.Map;

public final class HospitalFragmentMapListener implements g.b_2, com.google.android.gms.maps.c_2, nc.g_2, nc.d_2 {
    public final HospitalFragment fragment;

    public HospitalFragmentMapListener(HospitalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(nc.b_2 item) {
        return HospitalFragment.onClusterItemClick(this.fragment,
                (HospitalClusterItem) item);
    }

    @Override
    public void b(Object it) {
        HospitalFragment.onPermissionsResult(this.fragment,
                (Map) it);
    }

    @Override
    public void c() {
        HospitalFragment.onMapLoaded(this.fragment);
    }

    @Override
    public boolean e(nc.a_2 cluster) {
        return HospitalFragment.onClusterClick(this.fragment, cluster);
    }
}
