/*
 * Holds a banner's image URL and height as Gson reads them from JSON.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class SponsorBanner(
    @field:SerializedName("height") val height: Int?,
    @field:SerializedName("imageUrl") val imageUrl: String?
)
