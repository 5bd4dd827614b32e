/*
 * Gson reads a cities reply into a status, a developer message and a list of cities, each with an
 * id, a name and its districts with coordinates.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class GetCitiesResponse(
    @SerializedName("data") val data: List<Data>,
    @SerializedName("devMessage") val devMessage: String,
    @SerializedName("status") val status: Int
) {
    data class Data(
        @SerializedName("districts") val districts: List<District>,
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String
    ) {
        /**
         * Inside Data, the name District means this smaller nested type, not the package-level
         * District, so these entries carry no companies or pharmacies.
         */
        data class District(
            @SerializedName("cityId") val cityId: Int,
            @SerializedName("id") val id: Int,
            @SerializedName("latitude") val latitude: Double,
            @SerializedName("longitude") val longitude: Double,
            @SerializedName("name") val name: String
        )
    }
}
