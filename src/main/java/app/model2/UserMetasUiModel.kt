/*
 * Pairs a nullable metaKey with a nullable, untyped list of values.
 */
package app.model2

data class UserMetasUiModel(
    val metaKey: String?,
    val metaValue: List<Any?>?
)
