/*
 * Holds one numbered name with its transliteration, translation, description and image, plus a
 * derived display title.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class NamesModel(
    @SerializedName("id") val id: Int,
    @SerializedName("transliteration") val transliteration: String,
    @SerializedName("name") val name: String,
    @SerializedName("translation") val translation: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val imageUrl: String

){
    /**
     * It is rebuilt on each read, so id 5 with transliteration "Abc" gives "5 - Abc".
     */
    val title: String
        get() = "$id - $transliteration"
}
