/*
 * Wraps a Pharmacy as a clustering item and falls back to defaults where its fields are null.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.melvatec.pharmacysubapp.data.model.Pharmacy

data class MyPharmacyClusterItem(val pharmacy: Pharmacy) : ClusterItem {
    override fun getPosition(): LatLng {
        // Missing coordinates become 0.0, which places that pharmacy at latitude 0, longitude 0.
        return LatLng(pharmacy.latitude ?: 0.0, pharmacy.longitude ?: 0.0)
    }

    override fun getTitle(): String {
        return pharmacy.name ?: "Eczane"
    }

    override fun getSnippet(): String {
        return pharmacy.districtName ?: ""
    }

    override fun getZIndex(): Float {
        // Every item has the same z-index of 0.
        return 0f
    }
}
