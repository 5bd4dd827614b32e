/*
 * Pairs a nullable value with its ixName, and both must be passed explicitly.
 */
package app.model2

data class SelectValueUiModel(
    val value: String?,
    val ixName: String?
)
