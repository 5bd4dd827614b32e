/*
 * Bundles an optional SuperContentUiModel with four untyped nullable lists, compared by value.
 */
package app.model2

data class DataUiModel(
    val superContent: SuperContentUiModel?,
    val formPage: List<Any?>?,
    val programsArchive: List<Any?>?,
    val seriesArchive: List<Any?>?,
    val userMetas: List<Any?>?
)
