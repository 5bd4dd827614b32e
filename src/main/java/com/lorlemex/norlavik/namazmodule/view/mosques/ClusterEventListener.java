/*
 * Listener that forwards map-cluster events to static handlers on NearestMosquesFragment, passing
 * the stored fragment. A single-item click casts the item to KibleClusterItem and returns the
 * handler's boolean. A cluster click passes the cluster, and c() passes only the fragment.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import clustering.Cluster;
import clustering.ClusterItem;
import clustering.OnClusterClickListener;
import clustering.OnClusterItemClickListener;

import com.google.android.gms.maps.c_2;
import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem;

public final class ClusterEventListener implements c_2, OnClusterItemClickListener, OnClusterClickListener {
    public final NearestMosquesFragment fragment;

    public ClusterEventListener(NearestMosquesFragment nearestMosquesFragment) {
        this.fragment = nearestMosquesFragment;
    }

    @Override
    public boolean onClusterItemClick(ClusterItem clusterItem) {
        // The cast fails if items other than KibleClusterItem are clustered.
        return NearestMosquesFragment.onClusterItemClick$lambda$14(this.fragment, (KibleClusterItem) clusterItem);
    }

    @Override // com.google.android.gms.maps.c_2
    public void c() {
        NearestMosquesFragment.onClusterItemClick$lambda$15(this.fragment);
    }

    @Override
    public boolean onClusterClick(Cluster cluster) {
        return NearestMosquesFragment.onClusterItemClick$lambda$16(this.fragment, cluster);
    }
}
