/*
 * Gson-mapped marker entry with an id, an index, an advertisement flag and a selection flag.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Only isSelected is var, so selection can change on an existing instance.
 */
data class CustomMarker(

    @SerializedName("isAdvertisement")
    val isAdvertisement: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("index")
    val index: Int,
    @SerializedName("isSelected")
    var isSelected: Boolean
)
