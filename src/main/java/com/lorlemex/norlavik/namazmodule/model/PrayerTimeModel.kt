/*
 * Holds one day's prayer times, astronomical times, qibla time and Hijri and Gregorian dates, all
 * as strings read through the Gson keys shown. getTime lets a caller fetch one of the six
 * prayer-time strings by a TimeTypeEnum value instead of naming the field.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class PrayerTimeModel(
    @SerializedName("id") val id: Int,
    @SerializedName("diyanetId") val diyanetId: Int,
    @SerializedName("fajr") val fajr: String,
    @SerializedName("sunrise") val sunrise: String,
    @SerializedName("dhuhr") val dhuhr: String,
    @SerializedName("asr") val asr: String,
    @SerializedName("maghrib") val maghrib: String,
    @SerializedName("isha") val isha: String,
    @SerializedName("hijriDateShort") val hijriDateShort: String,
    @SerializedName("hijriDateLong") val hijriDateLong: String,
    @SerializedName("astronomicalSunset") val astronomicalSunset: String,
    @SerializedName("astronomicalSunrise") val astronomicalSunrise: String,
    @SerializedName("qiblaTime") val qiblaTime: String,
    @SerializedName("gregorianDateShort") val gregorianDateShort: String,
    @SerializedName("gregorianDateLong") val gregorianDateLong: String,
) {


    /**
     * The when has no else branch, so TimeTypeEnum must have exactly these six constants, and
     * adding one stops compilation until a branch is added. For example, getTime(TimeTypeEnum.ASR)
     * returns the asr string unchanged, while fields such as qiblaTime cannot be reached through
     * this method.
     */
    fun getTime(tte:TimeTypeEnum) : String{
        return when(tte)
        {
            TimeTypeEnum.FAJR->fajr
            TimeTypeEnum.SUNRISE->sunrise
            TimeTypeEnum.DHUHR->dhuhr
            TimeTypeEnum.ASR->asr
            TimeTypeEnum.MAGHRIB->maghrib
            TimeTypeEnum.ISHA->isha
        }
    }


    /**
     * Every field is printed exactly as stored, with no parsing or formatting.
     */
    override fun toString(): String {
        return "PrayerTimeModel(id=$id, diyanetId=$diyanetId, fajr=$fajr, sunrise=$sunrise, dhuhr=$dhuhr, asr=$asr, maghrib=$maghrib, isha=$isha, hijriDateShort=$hijriDateShort, hijriDateLong=$hijriDateLong, astronomicalSunset=$astronomicalSunset, astronomicalSunrise=$astronomicalSunrise, qiblaTime=$qiblaTime, gregorianDateShort=$gregorianDateShort, gregorianDateLong=$gregorianDateLong)"
    }
}
