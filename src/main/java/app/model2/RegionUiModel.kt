/*
 * Pairs an untyped, nullable controls list with a nullable ixName.
 */
package app.model2

data class RegionUiModel(
    val controls: List<Any?>?,
    val ixName: String?
)
