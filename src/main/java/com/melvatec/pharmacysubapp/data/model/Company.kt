package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName
import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem

/**
 * A sponsor company of a district; its branches are shown as extra pins in clusterColor.
 */
data class Company(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("iconDetails") val iconDetails: String?,
    @SerializedName("poiIcon") val poiIcon: String?,
    @SerializedName("poiSelectedIcon") val poiSelectedIcon: String?,
    @SerializedName("clusterColor") val clusterColor: String?,
    @SerializedName("branches") var branches: List<Branche?>?,
) {
    var clusterList: List<MyPharmacyClusterItem>? = null
}
