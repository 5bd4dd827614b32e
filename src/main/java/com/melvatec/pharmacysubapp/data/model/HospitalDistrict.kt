/*
 * Gson maps a district JSON object onto this class, with its city, centre coordinates and nested
 * hospital list.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The hospitals list holds Hospital objects, and each of them repeats districtId and districtName
 * on its own.
 */
data class HospitalDistrict(
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("hospitals")
    val hospitals: List<Hospital>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("name")
    val name: String?
)
