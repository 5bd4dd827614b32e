/*
 * Gson maps each constructor field from its JSON key, and every one of them is nullable, so a
 * missing key leaves null. poiIcon and poiSelectedIcon are var, so they can be replaced after
 * parsing.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * A branch of a sponsor company; directions, iconDetails and phone2 come untyped like Pharmacy's.
 */
data class Branche(
    @SerializedName("id") val id: Int?,
    @SerializedName("companyId") val companyId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("directions") val directions: Any?,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("districtId") val districtId: Int?,
    @SerializedName("iconDetails") val iconDetails: Any?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("phone2") val phone2: Any?,
    @SerializedName("poiIcon") var poiIcon: String?,
    @SerializedName("poiSelectedIcon") var poiSelectedIcon: String?,
) {
    /**
     * These two are set after parsing. Because they sit outside the primary constructor, the data
     * class leaves them out of equals, hashCode, copy and toString.
     */
    var company: Company? = null
    var companyIconDetails: String? = null
}
