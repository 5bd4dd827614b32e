/*
 * Here data is a list of HospitalDistrict entries rather than one object, and all three fields are
 * nullable.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class GetHospitalsByLocationResponseModel(
    @SerializedName("data")
    val data: List<HospitalDistrict>?,
    @SerializedName("devMessage")
    val devMessage: String?,
    @SerializedName("status")
    val status: Int?
)
