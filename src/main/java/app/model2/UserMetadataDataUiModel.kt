/*
 * Ties a provider id and meta key to a set of values, so duplicates collapse.
 */
package app.model2

data class UserMetadataDataUiModel(
    val providerId: String?,
    val metaKey: String?,
    val metaValue: Set<Any>?,
)
