/*
 * Pairs a nullable id with a nullable value, either of which may be absent.
 */
package app.model2

data class ChoiceUiModel(
    val id: String?,
    val value: String?
)
