/*
 * Gson reads this reply as one nullable HospitalDistrict object, alongside a status and a
 * developer message.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class GetHospitalByDistrictResponseModel(
    @SerializedName("data")
    val data: HospitalDistrict?,
    @SerializedName("devMessage")
    val devMessage: String?,
    @SerializedName("status")
    val status: Int?
)
