/*
 * Gson model holding the country code read from the CountryCode JSON field.
 */
package selsano.view.core.geolocation.data.dto.response

import com.google.gson.annotations.SerializedName

data class GeoLocResponse(
    @field:SerializedName("CountryCode")
    val countryCode: String
)
