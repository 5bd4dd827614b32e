/*
 * One page of a form, whose untyped questions list may hold any nullable elements.
 */
package app.model2

data class FormPagesUiModel(
    val id: String?,
    val questions: List<Any?>?,
    val title: String?
)
