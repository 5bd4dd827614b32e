/*
 * Gson maps one health-facility JSON object onto this class, and each key in a SerializedName
 * matches one property.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so Kotlin code reading it must handle null. For example, latitude
 * and longitude both need checks before they can be used as a map position. The distance is a
 * Double, and healthFacilityType is an Int whose values are not defined here.
 */
data class Hospital(
    @SerializedName("address")
    val address: String?,
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("districtId")
    val districtId: Int?,
    @SerializedName("districtName")
    val districtName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("healthFacilityType")
    val healthFacilityType: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("website")
    val website: String?
)
