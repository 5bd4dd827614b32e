/*
 * Gson-mapped home screen payload holding religious days, the daily hadith, verse and prayer, the
 * Friday message, sample iftar times, sponsored content and menus; only the two Ramadan date
 * strings are non-nullable.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class HomeModel(
    @SerializedName("religiousDays")
    val religiousDays: List<CalendarModel>?,

    @SerializedName("dayHadith")
    val dayHadith: List<DayHadisModel>?,

    @SerializedName("dayVerse")
    val dayVerse: VerseModel?,

    @SerializedName("dayPrayer")
    val dayPrayer: PrayerModel?,

    @SerializedName("fridayMessage")
    val fridayMessage: MessageModel?,

    @SerializedName("kabeLiveStreamLink")
    val kabeLiveStreamLink: String?,

    @SerializedName("sampleIftarTime")
    val sampleIftarTime: List<IftarTimeModel>?,
    @SerializedName("sponsoredContents")
    val sponsoredContents: SponsoredContentModel?,

    @SerializedName("ramadanStartDate")
    val ramadanStartDate: String,

    @SerializedName("ramadanEndDate")
    val ramadanEndDate: String,
    @SerializedName("menus")
    val menus: List<MenuModel>?
) {
    /**
     * Returns null for a missing or empty list; otherwise it joins each entry's toString, so two
     * cities give "A - 19:30  B - 19:45  ", trailing spaces kept.
     */
    fun getIftarTime(): String? {
        if (sampleIftarTime.isNullOrEmpty())
            return null
        var sonuc = ""
        for (item in sampleIftarTime) {
            sonuc += item.toString()
        }
        return sonuc

    }
}
