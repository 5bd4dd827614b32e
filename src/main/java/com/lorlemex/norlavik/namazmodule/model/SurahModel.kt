/*
 * Describes a surah read by Gson and builds its display labels from localized strings supplied by
 * a ResourceProvider.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage

import java.util.Locale

import com.google.gson.annotations.SerializedName

data class SurahModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("transliteration") val transliteration: String?,
    @SerializedName("translation") val translation: String?,
    @SerializedName("startJuz") val startJuz: Int,
    @SerializedName("endJuz") val endJuz: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("totalVerses") val totalVerses: Int,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("verses") val verses: List<QuranVerseModel>?
) {
    /**
     * It returns the juzNo covered by the surah.
     */
    fun getJuzNo(): String {
        // A surah within one juz shows one number, such as "3"; one spanning juz 1 to 2 gives
        // "1-2".
        if (startJuz == endJuz)
            return startJuz.toString()
        return "$startJuz-$endJuz"
    }

    fun getSuraDesc(provider: ResourceProvider): String {
        // Any type other than exactly "meccan", null included, picks the medine string; the joined
        // line is uppercased with the app language's Locale.
        return "${provider.getString(
            if (type == "meccan") R.string.meccan else R.string.medine
        )} \u2022 $totalVerses ${provider.getString(R.string.verse)} \u2022 $startJuz. ${provider.getString(R.string.juz)}".uppercase(
            Locale(getLanguage())
        )
    }

    fun getSuraName(provider: ResourceProvider): String {
        // A null translation prints as "null" inside the "id- translation" argument.
        return provider.getString(R.string.the_surah, "$id- $translation")
    }
}
