/*
 * Holds one notification result with nullable fields for its content, read and push state,
 * container, attached media files and ancestors; every property, including both lists, may be
 * null.
 */
package notification.ui

data class NotificationResultUiModel(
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
    val mediaFiles: List<NotificationMediaFileUiModel>?,

    val ixName: String?,
    val contentType: String?,
    val ancestors: List<AncestorUiModel>?
)
