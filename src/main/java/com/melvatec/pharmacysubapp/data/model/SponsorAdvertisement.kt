package com.melvatec.pharmacysubapp.data.model

import jc.JsonName

/**
 * Every field is nullable, so callers must handle any of them being null.
 */
data class SponsorAdvertisement(
    @field:JsonName("adPlace") val adPlace: Int?,
    @field:JsonName("bannerNavigation") val bannerNavigation: SponsorBanner?,
    @field:JsonName("bannerStandart") val bannerStandart: SponsorBanner?,
    @field:JsonName("colorHex") val colorHex: String?,
    @field:JsonName("createdDate") val createdDate: String?,
    @field:JsonName("domain") val domain: String?,
    @field:JsonName("id") val id: Int?,
    @field:JsonName("isDeleted") val isDeleted: Boolean?,
    @field:JsonName("name") val name: String?,
    @field:JsonName("splashTime") val splashTime: Int?,
    @field:JsonName("updatedDate") val updatedDate: String?,
    @field:JsonName("viewType") val viewType: Int?,
    @field:JsonName("webPageUrl") val webPageUrl: String?
) {
    /**
     * Recomputed from adPlace on every read.
     */
    val adPlaceType: AdPlace
        get() = AdPlace.fromValue(adPlace)

    /**
     * Never null: a missing or unrecognised viewType reads as SHOW.
     */
    val viewTypeValue: ViewType
        get() = ViewType.fromValue(viewType)
}
