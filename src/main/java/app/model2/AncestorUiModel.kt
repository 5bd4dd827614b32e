/*
 * Immutable record of one ancestor entry, with every field nullable.
 */
package app.model2

data class AncestorUiModel(
    val id: String?,
    val contentType: String?,
    val ixName: String?,
    val ixNameUser: String?,
    val selfPath: String?,
    val url: String?,
    val title: String?
)
