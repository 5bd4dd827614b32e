/*
 * Pairs an optional language with an optional FileUiModel, and both may be null.
 */
package app.model2

data class SubtitleUiModel(
    val language: String?,
    val file: FileUiModel?
)
