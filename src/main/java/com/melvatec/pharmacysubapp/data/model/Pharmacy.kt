package com.melvatec.pharmacysubapp.data.model

import json.JsonName

/**
 * Every JSON-mapped field is nullable, so callers must handle null for each; duty times and phone2
 * are typed Any? and need a type check before use. The three icon fields stay mutable.
 */
data class Pharmacy(
    @JsonName("address")
    val address: String?,
    @JsonName("cityId")
    val cityId: Int?,
    @JsonName("cityName")
    val cityName: String?,
    @JsonName("directions")
    val directions: String?,
    @JsonName("distance")
    val distance: Double?,
    @JsonName("districtId")
    val districtId: Int?,
    @JsonName("districtName")
    val districtName: String?,
    @JsonName("iconDetails")
    val iconDetails: String?,
    @JsonName("id")
    val id: Int?,
    @JsonName("isOnDuty")
    val isOnDuty: Boolean?,
    @JsonName("latitude")
    val latitude: Double?,
    @JsonName("longitude")
    val longitude: Double?,
    @JsonName("name")
    val name: String?,
    @JsonName("pharmacyDutyEnd")
    val pharmacyDutyEnd: Any?,
    @JsonName("pharmacyDutyStart")
    val pharmacyDutyStart: Any?,
    @JsonName("phone")
    val phone: String?,
    @JsonName("phone2")
    val phone2: Any?,
    @JsonName("town")
    val town: String?,
    val isAdvertisement: Boolean = false,
    var poiIcon: String?,
    var poiSelectedIcon: String?,
    var companyIconDetails: String?,
)
