/*
 * Wraps the nullable list of discover items nested inside the response's data object.
 */
package selsano.view.features.discover.data.dto.response

/**
 * Has no SerializedName, so Gson reads this list from the JSON key "discover", which must match
 * exactly.
 */
data class DiscoverDataDto(val discover: ArrayList<DiscoverDto>?)
