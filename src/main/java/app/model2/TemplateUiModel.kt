/*
 * Template with a nullable name and an untyped, nullable list of regions.
 */
package app.model2

data class TemplateUiModel(
    val ixName: String?,
    val regions: List<Any?>?
)
