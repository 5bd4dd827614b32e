/*
 * Holds an untyped choices list beside nullable id and title strings.
 */
package app.model2

data class QuestionUiModel(
    val choices: List<Any?>?,
    val id: String?,
    val title: String?
)
