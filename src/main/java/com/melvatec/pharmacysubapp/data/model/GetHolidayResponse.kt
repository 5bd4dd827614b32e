/*
 * Gson reads a holiday reply into a status, a developer message, a flag saying whether it is a
 * holiday and the list of holidays.
 */
package com.melvatec.pharmacysubapp.data.model

import com.google.gson.annotations.SerializedName

data class GetHolidayResponse(
    @SerializedName("devMessage") val devMessage: String,
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("isHoliday") val isHoliday: Boolean,
        @SerializedName("holidays") val holidays: List<Holiday>,
    ) {
        /**
         * Start and end dates stay as plain strings here, with no date parsing done in this model.
         */
        data class Holiday(
            @SerializedName("description") val description: String,
            @SerializedName("startDate") val startDate: String,
            @SerializedName("endDate") val endDate: String
        )
    }
}
