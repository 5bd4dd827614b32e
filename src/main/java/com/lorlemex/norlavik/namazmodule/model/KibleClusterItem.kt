/*
 * Wraps one mosque as a map ClusterItem and takes its position, title and snippet from that
 * mosque.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.android.gms.maps.model.LatLng

import com.google.gson.annotations.SerializedName

import com.google.maps.android.clustering.ClusterItem

data class KibleClusterItem(
    @SerializedName("mosque")
    val mosque: MapMosqueModel,
): ClusterItem {
    override fun getPosition(): LatLng {
        return LatLng(
            mosque.latitude,
            mosque.longitude
        )
    }

    /**
     * A mosque with no name gets the title "Cami".
     */
    override fun getTitle(): String? {
        return mosque.name ?: "Cami"
    }

    /**
     * A missing address gives an empty snippet, not null.
     */
    override fun getSnippet(): String? {
        return mosque.address ?: ""
    }

    /**
     * Every item uses the same z-index, 0.
     */
    override fun getZIndex(): Float {
        return 0F
    }

}
