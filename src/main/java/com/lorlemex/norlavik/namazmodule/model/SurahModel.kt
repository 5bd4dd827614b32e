package com.lorlemex.norlavik.namazmodule.model

import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider
import com.lorlemex.norlavik.namazmodule.view.base.language

import java.util.Locale

import jc.c_2

data class SurahModel(
    @c_2("id") val id: Int,
    @c_2("name") val name: String?,
    @c_2("transliteration") val transliteration: String?,
    @c_2("translation") val translation: String?,
    @c_2("startJuz") val startJuz: Int,
    @c_2("endJuz") val endJuz: Int,
    @c_2("type") val type: String?,
    @c_2("totalVerses") val totalVerses: Int,
    @c_2("imageUrl") val imageUrl: String,
    @c_2("verses") val verses: List<QuranVerseModel>?
) {
    /**
     * It returns the juzNo covered by the surah.
     */
    fun getJuzNo(): String {
        // A surah within one juz shows a single number, e.g. "3"; otherwise a range like "1-2".
        if (startJuz == endJuz)
            return startJuz.toString()
        return "$startJuz-$endJuz"
    }

    fun getSuraDesc(provider: ResourceProvider): String {
        // Any type other than "meccan", including null, gets the medine label. Uppercasing uses
        // the locale built from language, so case rules follow that language.
        return "${provider.getString(
            if (type == "meccan") R.string.meccan else R.string.medine
        )} \u2022 $totalVerses ${provider.getString(R.string.verse)} \u2022 $startJuz. ${provider.getString(R.string.juz)}".uppercase(
            Locale(language)
        )
    }

    fun getSuraName(provider: ResourceProvider): String {
        // The argument joins id and translation, e.g. 2 and "The Cow" give "2- The Cow".
        return provider.getString(R.string.the_surah, "$id- $translation")
    }
}
