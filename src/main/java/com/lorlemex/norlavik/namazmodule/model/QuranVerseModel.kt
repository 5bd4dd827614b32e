package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

data class QuranVerseModel(
    @c_2("id") val id: Int,
    @c_2("text") val text: String,
    @c_2("translation") val translation: String,
    @c_2("transliteration") val transliteration: String,
    @c_2("surahIndex") val surahIndex: Int,
    @c_2("juzIndex") val juzIndex: Int,
    @c_2("surahId") val surahId: Int,
    @c_2("juzId") val juzId: Int,
    @c_2("vmsContentId") val vmsContentId: String,
    @c_2("soundUrl") val soundUrl: String
) {
    /**
     * You get the juz number of the verse.
     */
    fun getVerseNumberJuz(): String {
        // Juz-relative reference, e.g. juzId 2 and juzIndex 5 give "2:5".
        return "$juzId:$juzIndex"
    }

    /**
     * You get the surah number of the verse.
     */
    fun getVerseNumberSurah(): String {
        // Surah-relative reference, e.g. surahId 2 and surahIndex 255 give "2:255".
        return "$surahId:$surahIndex"
    }
}
