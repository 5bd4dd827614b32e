package com.melvatec.pharmacysubapp.data.model

import jc.c_2

/**
 * Every field is nullable, so callers must null-check data and status before use.
 */
data class GetPharmaciesResponseModel(
    @c_2("data")
    val data: List<District>?,
    @c_2("devMessage")
    val devMessage: String?,
    @c_2("status")
    val status: Int?
)
