package com.melvatec.pharmacysubapp.data.model

import json.JsonName

data class GetHolidayResponse(
    @JsonName("devMessage") val devMessage: String,
    @JsonName("status") val status: Int,
    @JsonName("data") val data: Data
) {
    /**
     * isHoliday and holidays are separate fields. Nothing here keeps them consistent.
     */
    data class Data(
        @JsonName("isHoliday") val isHoliday: Boolean,
        @JsonName("holidays") val holidays: List<Holiday>,
    ) {
        /**
         * Both dates stay as raw strings. Nothing here parses them or checks their format.
         */
        data class Holiday(
            @JsonName("description") val description: String,
            @JsonName("startDate") val startDate: String,
            @JsonName("endDate") val endDate: String
        )
    }
}
