package com.lorlemex.norlavik.namazmodule.model

import jc.c_2

/**
 * Pairs any payload type T with a status and devMessage.
 */
data class BaseResponseModel<T>(
        @c_2("status") val status: Int,
        @c_2("devMessage") val devMessage: String,
        @c_2("data") val data: T)
