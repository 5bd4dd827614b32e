package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * Only desc has a different c_2 name, "description"; the other properties match theirs.
 */
data class ZikirMainModel(

    @c_2("id")
    val id: Int,

    @c_2("name")
    val name: String,

    @c_2("description")
    val desc: String,

    @c_2("imageUrl")
    val imageUrl: String,

    @c_2("dhikr")
    val dhikr: List<ZikirModel>

)
