package com.melvatec.pharmacysubapp.data.model

import jc.c_2

/**
 * The hospitals list may be null rather than empty; each Hospital carries its own cityId too.
 */
data class HospitalDistrict(
    @c_2("cityId")
    val cityId: Int?,
    @c_2("cityName")
    val cityName: String?,
    @c_2("hospitals")
    val hospitals: List<Hospital>?,
    @c_2("id")
    val id: Int?,
    @c_2("latitude")
    val latitude: Double?,
    @c_2("longitude")
    val longitude: Double?,
    @c_2("name")
    val name: String?
)
