/*
 * Holds one Quran verse as Gson reads it, with its text forms, sound link and its position in both
 * its surah and its juz.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class QuranVerseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String,
    @SerializedName("translation") val translation: String,
    @SerializedName("transliteration") val transliteration: String,
    @SerializedName("surahIndex") val surahIndex: Int,
    @SerializedName("juzIndex") val juzIndex: Int,
    @SerializedName("surahId") val surahId: Int,
    @SerializedName("juzId") val juzId: Int,
    @SerializedName("vmsContentId") val vmsContentId: String,
    @SerializedName("soundUrl") val soundUrl: String
) {
    /**
     * You get the juz number of the verse.
     */
    fun getVerseNumberJuz(): String {
        // Joins the juz id and the verse's index inside that juz, so juzId 2 and juzIndex 15 give
        // "2:15".
        return "$juzId:$juzIndex"
    }

    /**
     * You get the surah number of the verse.
     */
    fun getVerseNumberSurah(): String {
        // Uses the same format for the surah, so surahId 1 and surahIndex 7 give "1:7".
        return "$surahId:$surahIndex"
    }
}
