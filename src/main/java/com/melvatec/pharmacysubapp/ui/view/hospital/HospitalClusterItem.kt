/*
 * Adapts a Hospital to a map cluster item. It substitutes 0.0 for missing coordinates, "Hastane"
 * for a missing name and an empty snippet for a missing district. Every item uses z-index 0.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.melvatec.pharmacysubapp.data.model.Hospital

data class HospitalClusterItem(
    val hospital: Hospital
) : ClusterItem {

    override fun getPosition(): LatLng =
        LatLng(hospital.latitude ?: 0.0, hospital.longitude ?: 0.0)

    override fun getTitle(): String =
        hospital.name ?: "Hastane"

    override fun getSnippet(): String =
        hospital.districtName ?: ""

    override fun getZIndex(): Float = 0f
}
