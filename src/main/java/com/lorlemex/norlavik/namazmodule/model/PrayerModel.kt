/*
 * Holds a prayer string and its source, with optional day-of-year and image URL that default to
 * null when omitted.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class PrayerModel(
    @SerializedName("dayOfYear") val dayOfYear:String?=null,
    @SerializedName("pray") val pray: String?,
    @SerializedName("praySource")val praySource:String?,
    @SerializedName("imageUrl")val imageUrl:String?=null,

)  {
    override fun toString(): String {
        // A null pray or praySource is printed as the text null.
        return pray + "   "+praySource
    }
}
