package com.melvatec.pharmacysubapp.data.model

import jc.c_2

/**
 * Same shape as the pharmacies response: data may be null rather than empty.
 */
data class GetSponsorAdvertisementResponseModel(
    @c_2("data")
    val data: List<SponsorAdvertisement>?,
    @c_2("devMessage")
    val devMessage: String?,
    @c_2("status")
    val status: Int?
)
