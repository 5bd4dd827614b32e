package com.lorlemex.norlavik.namazmodule.model

import json.JsonName

data class NamesModel(
    @JsonName("id") val id: Int,
    @JsonName("transliteration") val transliteration: String,
    @JsonName("name") val name: String,
    @JsonName("translation") val translation: String,
    @JsonName("description") val description: String,
    @JsonName("imageUrl") val imageUrl: String

){
    /**
     * Example: id 3 with transliteration "Abc" gives "3 - Abc".
     */
    val title: String
        get() = "$id - $transliteration"
}
