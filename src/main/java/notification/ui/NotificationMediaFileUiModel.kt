/*
 * Holds nullable metadata for one media file attached to a notification, covering its paths, host,
 * language, validity dates, DRM flag and upload status.
 */
package notification.ui

data class NotificationMediaFileUiModel(
    val profileCode: String?,
    val path: String?,
    val host: String?,
    val securePath: String?,
    val language: String?,
    val cinegyId: String?,
    val assetId: String?,
    val startDate: String?,
    val endDate: String?,
    val drm: Boolean?,
    val source: String?,

    val status: String?,
    val uploadedWith: String?,
    val id: String?,
    val application: String?
)
