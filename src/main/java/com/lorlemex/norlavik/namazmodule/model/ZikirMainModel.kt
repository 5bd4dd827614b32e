package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Only desc has a different SerializedName, "description"; the other properties match theirs.
 */
data class ZikirMainModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val desc: String,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("dhikr")
    val dhikr: List<ZikirModel>

)
