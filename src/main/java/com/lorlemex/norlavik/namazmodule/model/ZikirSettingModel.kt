/*
 * Holds the dhikr counter settings as Gson reads and writes them.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so the settings can be changed in place.
 */
data class ZikirSettingModel(

    @SerializedName("isTesbih")
    var isTesbih: Boolean,

    @SerializedName("isSoundon")
    var isSoundon: Boolean,

    @SerializedName("isVibrate")
    var isVibrate: Boolean,

    @SerializedName("tesbihThema")
    var tesbihThema: Int
)
