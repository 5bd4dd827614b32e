package com.lorlemex.norlavik.namazmodule.model

/**
 * Unlike the other models here, it has no SerializedName keys.
 */
data class MenuModel(val id: Int, val name: String, val isActive: Boolean)
