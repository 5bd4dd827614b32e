/*
 * Gson fills this from a JSON reply holding a list of sponsor advertisements, a devMessage and a
 * numeric status, and any of the three may be null.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class GetSponsorAdvertisementResponseModel(
    @SerializedName("data")
    val data: List<SponsorAdvertisement>?,
    @SerializedName("devMessage")
    val devMessage: String?,
    @SerializedName("status")
    val status: Int?
)
