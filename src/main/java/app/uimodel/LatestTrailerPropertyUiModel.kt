/*
 * Named trailer property carrying a list of untyped select values.
 */
package app.uimodel

data class LatestTrailerPropertyUiModel(
        val ixName: String?,
        val selectValues: List<Any?>?
)
