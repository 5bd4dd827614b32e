/*
 * Gson-mapped maghrib time for one city.
 */
package com.lorlemex.norlavik.namazmodule.model

import com.google.gson.annotations.SerializedName

data class IftarTimeModel(
    @SerializedName("city")
    val city: String?,
    @SerializedName("maghrib")
    val maghrib: String?,
) {
    /**
     * The trailing spaces separate concatenated entries, and a null field prints as "null".
     */
    override fun toString(): String {
        return "$city - $maghrib  "
    }
}
