/*
 * Plain letter entry with an id, the letter and its okunus text; it has no Gson annotations.
 */
package com.lorlemex.norlavik.namazmodule.model

data class ElifBaHarf(
    val id: Int,
    val harf:String,
    val okunus:String,
)
