/*
 * Groups thirteen nullable strings, including IDs, URLs and paths; any may be null, and data-class
 * equality compares all of them.
 */
package selsano.view.utils.obsalio.pushnotification

data class NotificationParams(
    val articleId: String?,
    val contentObjectId: String?,
    val contentType: String?,
    val linkType: String?,
    val url: String?,
    val selfPath: String?,
    val containerUrl: String?,
    val ixName: String?,
    val page: String?,
    val type: String?,
    val feedType: String?,
    val feedId: String?,
    val path: String?
)
