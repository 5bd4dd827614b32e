/*
 * Holds one Quran list entry that Gson fills from JSON; type, saved and totalVerses stay mutable,
 * and it is Serializable.
 */
package com.lorlemex.norlavik.namazmodule.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The totalVerses property is read from the JSON key totalVerse, without the trailing s.
 */
data class QuranItemModel(
    @SerializedName("title") val title: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("id") val id: Int,
    @SerializedName("type") var type: QuranItemType,
    @SerializedName("saved") var saved: Boolean = false,
    @SerializedName("totalVerse") var totalVerses: Int = 0
) : Serializable
