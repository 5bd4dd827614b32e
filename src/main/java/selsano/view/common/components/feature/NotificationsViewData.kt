/*
 * Holds one notification row; time, push date and click handler are mutable and can be set after
 * construction.
 */
package selsano.view.common.components.feature

data class NotificationsViewData(
    val url: String?,
    val titleAndSpot: String?,
    val imageUrl: String?,
    val readStatus: Boolean,
    var time: String?,
    var obsalioPushDate: String? = null,
    val isObsalioPush: Boolean?,
    val ancestorLastItemIxName: String?,
    var onClick: (NotificationsViewData) -> Unit = {},
    val contentType: ContentType
)
