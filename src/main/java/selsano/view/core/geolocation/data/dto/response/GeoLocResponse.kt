package selsano.view.core.geolocation.data.dto.response

import json.JsonName

/**
 * Maps the capitalised JSON key "CountryCode"; the field is declared non-null.
 */
data class GeoLocResponse(
    @field:JsonName("CountryCode")
    val countryCode: String
)
