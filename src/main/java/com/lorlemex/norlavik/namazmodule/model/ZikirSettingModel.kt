package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * All four properties are mutable and have no defaults, so each must be passed.
 */
data class ZikirSettingModel(

    @c_2("isTesbih")
    var isTesbih: Boolean,

    @c_2("isSoundon")
    var isSoundon: Boolean,

    @c_2("isVibrate")
    var isVibrate: Boolean,

    @c_2("tesbihThema")
    var tesbihThema: Int
)
