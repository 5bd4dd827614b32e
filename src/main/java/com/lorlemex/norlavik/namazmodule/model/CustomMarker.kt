package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * Only isSelected is mutable, so selection can change without rebuilding the marker.
 */
data class CustomMarker(

    @c_2("isAdvertisement")
    val isAdvertisement: Boolean,
    @c_2("id")
    val id: Int,
    @c_2("index")
    val index: Int,
    @c_2("isSelected")
    var isSelected: Boolean
)
