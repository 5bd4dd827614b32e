/*
 * Gson fills this from a JSON reply holding a district list, a devMessage and a numeric status,
 * and any of the three may be null.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class GetPharmaciesResponseModel(
    @SerializedName("data")
    val data: List<District>?,
    @SerializedName("devMessage")
    val devMessage: String?,
    @SerializedName("status")
    val status: Int?
)
