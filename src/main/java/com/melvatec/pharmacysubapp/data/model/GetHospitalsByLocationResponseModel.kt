package com.melvatec.pharmacysubapp.data.model

import json.JsonName

/**
 * data is a list of districts. A null list and an empty list remain distinct.
 */
data class GetHospitalsByLocationResponseModel(
    @JsonName("data")
    val data: List<HospitalDistrict>?,
    @JsonName("devMessage")
    val devMessage: String?,
    @JsonName("status")
    val status: Int?
)
