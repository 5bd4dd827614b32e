package com.melvatec.pharmacysubapp.data.model

import jc.JsonName

/**
 * Both fields may be null; height gets no range check here.
 */
data class SponsorBanner(
    @field:JsonName("height") val height: Int?,
    @field:JsonName("imageUrl") val imageUrl: String?
)
