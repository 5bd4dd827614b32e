/*
 * Models one sponsor advertisement deserialized by Gson, where every field is nullable so missing
 * JSON keys leave it null. Two computed getters turn the raw adPlace and viewType integers into
 * enum values on each access.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class SponsorAdvertisement(
    @field:SerializedName("adPlace") val adPlace: Int?,
    @field:SerializedName("bannerNavigation") val bannerNavigation: SponsorBanner?,
    @field:SerializedName("bannerStandart") val bannerStandart: SponsorBanner?,
    @field:SerializedName("colorHex") val colorHex: String?,
    @field:SerializedName("createdDate") val createdDate: String?,
    @field:SerializedName("domain") val domain: String?,
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("isDeleted") val isDeleted: Boolean?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("splashTime") val splashTime: Int?,
    @field:SerializedName("updatedDate") val updatedDate: String?,
    @field:SerializedName("viewType") val viewType: Int?,
    @field:SerializedName("webPageUrl") val webPageUrl: String?
) {
    val adPlaceType: AdPlace
        get() = AdPlace.fromValue(adPlace)

    /**
     * A null or unmatched viewType, such as 5, yields SHOW; 2 yields DAILY.
     */
    val viewTypeValue: ViewType
        get() = ViewType.fromValue(viewType)
}
