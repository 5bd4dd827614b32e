package com.melvatec.pharmacysubapp.data.model

import json.JsonName

/**
 * Every field is nullable, so callers must handle absent values. This is not the nested
 * GetCitiesResponse.Data.District.
 */
data class District(
    @JsonName("cityId") val cityId : Int?,
    @JsonName("cityName") val cityName : String?,
    @JsonName("companies") val companies : List<Company>?,
    @JsonName("id") val id : Int?,
    @JsonName("latitude") val latitude : Double?,
    @JsonName("longitude") val longitude : Double?,
    @JsonName("name") val name : String?,
    @JsonName("pharmacies") val pharmacies : List<Pharmacy>?
)
