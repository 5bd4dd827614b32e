package com.lorlemex.norlavik.namazmodule.model

import androidx.annotation.Keep

import jc.c_2

@Keep
data class CalendarModel(
    @c_2("id")
    val id: Int,
    @c_2("hijriDay")
    val hijriDay: Int,
    @c_2("hijriMonth")
    val hijriMonth: String,
    @c_2("hijriYear")
    val hijriYear: Int,
    @c_2("gregorianDay")
    val gregorianDay: Int,
    @c_2("gregorianMonth")
    val gregorianMonth: String,
    @c_2("gregorianYear")
    val gregorianYear: Int,
    @c_2("dayOfWeek")
    val dayOfWeek: String,
    @c_2("gregorianDate")
    val gregorianDate: String,
    @c_2("religiousDayName")
    val religiousDayName: String,
) {

    /**
     * Comma only before the year, e.g. 9, "Safar", 1400 gives "9 Safar, 1400".
     */
    val hijriText: String
        get() = "$hijriDay $hijriMonth, $hijriYear"

    /**
     * Throws if gregorianMonth is shorter than three characters; 7 and "March" give "7\nMAR".
     */
    val gregorianText: String
        get() = "$gregorianDay\n${gregorianMonth.substring(0,3).uppercase()}"
    
}
