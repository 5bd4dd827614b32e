package com.melvatec.pharmacysubapp.data.model

import com.melvatec.pharmacysubapp.ui.view.pharmacy.cluster.MyPharmacyClusterItem
import json.JsonName

/**
 * A sponsor company of a district; its branches are shown as extra pins in clusterColor.
 */
data class Company(
    @JsonName("id") val id: Int?,
    @JsonName("name") val name: String?,
    @JsonName("iconDetails") val iconDetails: String?,
    @JsonName("poiIcon") val poiIcon: String?,
    @JsonName("poiSelectedIcon") val poiSelectedIcon: String?,
    @JsonName("clusterColor") val clusterColor: String?,
    @JsonName("branches") var branches: List<Branche?>?,
) {
    var clusterList: List<MyPharmacyClusterItem>? = null
}
