/*
 * Gson-mapped daily hadith record with the day of year kept as a string, the hadith text, its
 * source and an image URL.
 */
package com.lorlemex.norlavik.namazmodule.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DayHadisModel(
    @SerializedName("dayOfYear")
    val dayOfYear: String,
    @SerializedName("hadith")
    val hadith: String,
    @SerializedName("hadithSource")
    val hadithSource: String,
    @SerializedName("imageUrl")
    val imageUrl: String
)
