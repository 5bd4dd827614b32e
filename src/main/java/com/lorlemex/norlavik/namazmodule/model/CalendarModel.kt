/*
 * Gson-mapped calendar day that pairs a Hijri date with a Gregorian date, weekday and religious
 * day name, and builds two display strings from them.
 */
package com.lorlemex.norlavik.namazmodule.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CalendarModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("hijriDay")
    val hijriDay: Int,
    @SerializedName("hijriMonth")
    val hijriMonth: String,
    @SerializedName("hijriYear")
    val hijriYear: Int,
    @SerializedName("gregorianDay")
    val gregorianDay: Int,
    @SerializedName("gregorianMonth")
    val gregorianMonth: String,
    @SerializedName("gregorianYear")
    val gregorianYear: Int,
    @SerializedName("dayOfWeek")
    val dayOfWeek: String,
    @SerializedName("gregorianDate")
    val gregorianDate: String,
    @SerializedName("religiousDayName")
    val religiousDayName: String,
) {

    /**
     * For example, 12, Ramazan and 1445 give "12 Ramazan, 1445".
     */
    val hijriText: String
        get() = "$hijriDay $hijriMonth, $hijriYear"

    /**
     * For example, 5 and "March" give "5\nMAR"; a gregorianMonth shorter than three characters
     * makes substring throw.
     */
    val gregorianText: String
        get() = "$gregorianDay\n${gregorianMonth.substring(0,3).uppercase()}"
    
}
