package com.melvatec.pharmacysubapp.data.model

import json.JsonName

/**
 * A branch of a sponsor company; directions, iconDetails and phone2 come untyped like Pharmacy's.
 */
data class Branche(
    @JsonName("id") val id: Int?,
    @JsonName("companyId") val companyId: Int?,
    @JsonName("name") val name: String?,
    @JsonName("address") val address: String?,
    @JsonName("directions") val directions: Any?,
    @JsonName("distance") val distance: Double?,
    @JsonName("districtId") val districtId: Int?,
    @JsonName("iconDetails") val iconDetails: Any?,
    @JsonName("latitude") val latitude: Double?,
    @JsonName("longitude") val longitude: Double?,
    @JsonName("phone") val phone: String?,
    @JsonName("phone2") val phone2: Any?,
    @JsonName("poiIcon") var poiIcon: String?,
    @JsonName("poiSelectedIcon") var poiSelectedIcon: String?,
) {
    var company: Company? = null
    var companyIconDetails: String? = null
}
