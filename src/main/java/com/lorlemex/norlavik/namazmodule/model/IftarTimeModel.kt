package com.lorlemex.norlavik.namazmodule.model

import jc.JsonName

data class IftarTimeModel(
    @JsonName("city")
    val city: String?,
    @JsonName("maghrib")
    val maghrib: String?,
) {
    /**
     * The two trailing spaces separate entries when HomeModel joins them. A null city or maghrib
     * prints as "null".
     */
    override fun toString(): String {
        return "$city - $maghrib  "
    }
}
