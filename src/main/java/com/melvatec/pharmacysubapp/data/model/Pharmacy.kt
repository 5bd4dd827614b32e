/*
 * Holds one pharmacy record read from JSON by Gson, with each annotated property bound to the JSON
 * key of the same name; every field except isAdvertisement may be null.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The duty times and phone2 are typed Any?, so Gson stores whatever JSON type arrives there.
 * isAdvertisement and the three icon vars have no annotation, so they match keys by property name.
 * Those vars can be reassigned after parsing.
 */
data class Pharmacy(
    @SerializedName("address")
    val address: String?,
    @SerializedName("cityId")
    val cityId: Int?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("directions")
    val directions: String?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("districtId")
    val districtId: Int?,
    @SerializedName("districtName")
    val districtName: String?,
    @SerializedName("iconDetails")
    val iconDetails: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isOnDuty")
    val isOnDuty: Boolean?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pharmacyDutyEnd")
    val pharmacyDutyEnd: Any?,
    @SerializedName("pharmacyDutyStart")
    val pharmacyDutyStart: Any?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("phone2")
    val phone2: Any?,
    @SerializedName("town")
    val town: String?,
    val isAdvertisement: Boolean = false,
    var poiIcon: String?,
    var poiSelectedIcon: String?,
    var companyIconDetails: String?,
)
