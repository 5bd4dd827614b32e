package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

data class PrayerModel(
    @c_2("dayOfYear") val dayOfYear:String?=null,
    @c_2("pray") val pray: String?,
    @c_2("praySource")val praySource:String?,
    @c_2("imageUrl")val imageUrl:String?=null,

)  {
    /**
     * A null pray or praySource prints as the text "null", three spaces apart.
     */
    override fun toString(): String {
        return pray + "   "+praySource
    }
}
