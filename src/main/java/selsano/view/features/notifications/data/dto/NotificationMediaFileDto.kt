/*
 * Plain holder for one media file's attributes; every property is nullable, including the drm
 * flag, and start and end dates stay as unparsed strings.
 */
package selsano.view.features.notifications.data.dto

data class NotificationMediaFileDto(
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
    val application: String?,
)
