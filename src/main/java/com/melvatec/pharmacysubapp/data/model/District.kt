/*
 * Gson fills this district from JSON by the serialized names; every field is nullable, so a
 * missing key leaves null, and companies and pharmacies can be absent.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("cityId") val cityId : Int?,
    @SerializedName("cityName") val cityName : String?,
    @SerializedName("companies") val companies : List<Company>?,
    @SerializedName("id") val id : Int?,
    @SerializedName("latitude") val latitude : Double?,
    @SerializedName("longitude") val longitude : Double?,
    @SerializedName("name") val name : String?,
    @SerializedName("pharmacies") val pharmacies : List<Pharmacy>?
)
