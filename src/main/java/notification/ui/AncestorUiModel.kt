/*
 * Holds nullable fields describing one ancestor entry of a notification's content.
 */
package notification.ui

data class AncestorUiModel(
    val id: String?,
    val contentType: String?,
    val title: String?,
    val path: String?,
    val ixName: String?,
    val selfPath: String?,
    val url: String?,
    val isBreadCrumb: Boolean?
)
