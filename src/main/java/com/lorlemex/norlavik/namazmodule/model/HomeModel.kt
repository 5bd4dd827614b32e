package com.lorlemex.norlavik.namazmodule.model

import jc.JsonName

data class HomeModel(
    @JsonName("religiousDays")
    val religiousDays: List<CalendarModel>?,

    @JsonName("dayHadith")
    val dayHadith: List<DayHadisModel>?,

    @JsonName("dayVerse")
    val dayVerse: VerseModel?,

    @JsonName("dayPrayer")
    val dayPrayer: PrayerModel?,

    @JsonName("fridayMessage")
    val fridayMessage: MessageModel?,

    @JsonName("kabeLiveStreamLink")
    val kabeLiveStreamLink: String?,

    @JsonName("sampleIftarTime")
    val sampleIftarTime: List<IftarTimeModel>?,
    @JsonName("sponsoredContents")
    val sponsoredContents: SponsoredContentModel?,

    @JsonName("ramadanStartDate")
    val ramadanStartDate: String,

    @JsonName("ramadanEndDate")
    val ramadanEndDate: String,
    @JsonName("menus")
    val menus: List<MenuModel>?
) {
    /**
     * Returns null for a null or empty list. Otherwise it joins each entry's text with no extra
     * separator.
     */
    fun getIftarTime(): String? {
        if (sampleIftarTime.isNullOrEmpty())
            return null
        var sonuc = ""
        for (item in sampleIftarTime) {
            // For example, entries (A, 19:05) and (B, 19:10) give "A - 19:05  B - 19:10  ".
            sonuc += item.toString()
        }
        return sonuc

    }
}
