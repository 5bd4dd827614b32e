/*
 * Top-level shape of the discover response, read from the JSON key "data".
 */
package selsano.view.features.discover.data.dto.response

/**
 * Data access is a nullable chain, response.data?.discover, and each step may be null.
 */
data class DiscoverResponseDto(val data: DiscoverDataDto?)
