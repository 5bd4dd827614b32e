/*
 * Pairs a named prayer time with its LocalDateTime and an icon resource id, plus a selected flag
 * that starts false.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Because selected is a var in the primary constructor, changing it also changes equals and
 * hashCode.
 */
data class PrayerTime(
    @SerializedName("name") val name: String,
    @SerializedName("time") val time: LocalDateTime,
    @SerializedName("iconResId") val iconResId: Int,
    @SerializedName("selected") var selected: Boolean = false
) {
    override fun toString(): String {
        return "PrayerTime(name=$name, time=$time, iconResId=$iconResId, selected=$selected)"
    }
}
