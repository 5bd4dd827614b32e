/*
 * Carries one notification's fields as plain data; every property is nullable, so readers must
 * treat each as possibly absent.
 */
package selsano.view.features.notifications.data.dto

/**
 * As a data class it gets value equality and copy; mediaFiles and ancestors nest further DTO
 * lists.
 */
data class NotificationResultDto(
    val contentId: String?,
    val url: String?,
    val title: String?,
    val type: String?,
    val spot: String?,
    val message: String?,
    val userName: String?,
    val imageUrl: String?,
    val imageLowUrl: String?,
    val status: Int?,
    val readStatus: Boolean?,
    val createdDate: String?,
    val obsalioPushDate: String?,
    val isObsalioPush: Boolean?,
    val containerId: String?,
    val containerSelfPath: String?,
    val containerUrl: String?,
    val mediaFiles: List<NotificationMediaFileDto>?,
    val ixName: String?,
    val contentType: String?,
    val ancestors: List<AncestorDto>?
)
