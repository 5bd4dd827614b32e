package com.lorlemex.norlavik.namazmodule.model

import jc.c_2
import java.time.LocalDateTime

/**
 * selected is a var yet still part of equals and hashCode, so toggling it changes equality.
 */
data class PrayerTime(
    @c_2("name") val name: String,
    @c_2("time") val time: LocalDateTime,
    @c_2("iconResId") val iconResId: Int,
    @c_2("selected") var selected: Boolean = false
) {
    override fun toString(): String {
        return "PrayerTime(name=$name, time=$time, iconResId=$iconResId, selected=$selected)"
    }
}
