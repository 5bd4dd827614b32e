package com.melvatec.pharmacysubapp.data.model

import json.JsonName

data class GetCitiesResponse(
    @JsonName("data") val data: List<Data>,
    @JsonName("devMessage") val devMessage: String,
    @JsonName("status") val status: Int
) {
    data class Data(
        @JsonName("districts") val districts: List<District>,
        @JsonName("id") val id: Int,
        @JsonName("name") val name: String
    ) {
        /**
         * Inside Data, District resolves to this nested class rather than model.District. It has
         * non-null fields and no companies or pharmacies lists.
         */
        data class District(
            @JsonName("cityId") val cityId: Int,
            @JsonName("id") val id: Int,
            @JsonName("latitude") val latitude: Double,
            @JsonName("longitude") val longitude: Double,
            @JsonName("name") val name: String
        )
    }
}
