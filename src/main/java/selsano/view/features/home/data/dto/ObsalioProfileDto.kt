/*
 * Holds optional profile names and segments; seriesReminder is a Set, so it keeps no duplicates.
 */
package selsano.view.features.home.data.dto

data class ObsalioProfileDto(
    val extSegments: List<String>? = null,
    val name: String? = null,
    val seriesReminder: Set<String>? = null,
    val surname: String? = null
)
