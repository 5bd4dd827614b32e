package com.melvatec.pharmacysubapp.data.model

import json.JsonName

/**
 * data is a single HospitalDistrict, unlike the list returned by location. All fields are
 * nullable.
 */
data class GetHospitalByDistrictResponseModel(
    @JsonName("data")
    val data: HospitalDistrict?,
    @JsonName("devMessage")
    val devMessage: String?,
    @JsonName("status")
    val status: Int?
)
