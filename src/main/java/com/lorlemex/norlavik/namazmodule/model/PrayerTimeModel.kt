package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

data class PrayerTimeModel(
    @c_2("id") val id: Int,
    @c_2("diyanetId") val diyanetId: Int,
    @c_2("fajr") val fajr: String,
    @c_2("sunrise") val sunrise: String,
    @c_2("dhuhr") val dhuhr: String,
    @c_2("asr") val asr: String,
    @c_2("maghrib") val maghrib: String,
    @c_2("isha") val isha: String,
    @c_2("hijriDateShort") val hijriDateShort: String,
    @c_2("hijriDateLong") val hijriDateLong: String,
    @c_2("astronomicalSunset") val astronomicalSunset: String,
    @c_2("astronomicalSunrise") val astronomicalSunrise: String,
    @c_2("qiblaTime") val qiblaTime: String,
    @c_2("gregorianDateShort") val gregorianDateShort: String,
    @c_2("gregorianDateLong") val gregorianDateLong: String,
) {


    /**
     * Returns the stored string for one of the six times without parsing it. The when has no else
     * branch, so every TimeTypeEnum constant must be mapped here.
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
     * Same format a data class generates by default; new fields must be added here by hand.
     */
    override fun toString(): String {
        return "PrayerTimeModel(id=$id, diyanetId=$diyanetId, fajr=$fajr, sunrise=$sunrise, dhuhr=$dhuhr, asr=$asr, maghrib=$maghrib, isha=$isha, hijriDateShort=$hijriDateShort, hijriDateLong=$hijriDateLong, astronomicalSunset=$astronomicalSunset, astronomicalSunrise=$astronomicalSunrise, qiblaTime=$qiblaTime, gregorianDateShort=$gregorianDateShort, gregorianDateLong=$gregorianDateLong)"
    }
}
