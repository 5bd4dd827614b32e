package com.melvatec.pharmacysubapp.data.model

import jc.c_2

/**
 * All fields are nullable, so id, latitude or longitude may be absent. As a data class, equality
 * covers every field, distance included.
 */
data class Hospital(
    @c_2("address")
    val address: String?,
    @c_2("cityId")
    val cityId: Int?,
    @c_2("cityName")
    val cityName: String?,
    @c_2("description")
    val description: String?,
    @c_2("distance")
    val distance: Double?,
    @c_2("districtId")
    val districtId: Int?,
    @c_2("districtName")
    val districtName: String?,
    @c_2("email")
    val email: String?,
    @c_2("healthFacilityType")
    val healthFacilityType: Int?,
    @c_2("id")
    val id: Int?,
    @c_2("latitude")
    val latitude: Double?,
    @c_2("longitude")
    val longitude: Double?,
    @c_2("name")
    val name: String?,
    @c_2("phone")
    val phone: String?,
    @c_2("website")
    val website: String?
)
