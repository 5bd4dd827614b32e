/*
 * Turns a notification data DTO into a flat display list, built once at construction by mapping
 * each result entry to a NotificationsViewData. Equality, hashing and the text form are written by
 * hand over both the DTO and that list.
 */
package notification.ui

import selsano.view.common.components.feature.ContentType
import selsano.view.common.components.feature.NotificationsViewData
import app.ui.UiModel
import selsano.view.features.notifications.data.dto.NotificationDataDto

class NotificationsUiModel(
    val data: NotificationDataDto?
) : UiModel {
    /**
     * The list is typed as Any so that the Int placeholder and the view entries can share it.
     */
    val mappingData: List<Any> = run {
        buildList<Any> {
            val items = data?.result
            // Without results the list holds a single 0 placeholder
            if (items == null) add(0)
            else {
                // Entries keep the results' order. Title and spot are joined with a space, so
                // title "A" with no spot gives "A ". Null flags become false. A null or unknown
                // content type falls back to ContentType.Undefined.
                items.forEach { r ->
                    add(
                        NotificationsViewData(
                            url = r.url,
                            titleAndSpot = "${r.title ?: ""} ${r.spot ?: ""}",
                            imageUrl = r.imageUrl,
                            readStatus = r.readStatus == true,
                            time = r.createdDate,
                            obsalioPushDate = r.obsalioPushDate,
                            isObsalioPush = r.isObsalioPush == true,
                            ancestorLastItemIxName = r.ancestors?.firstOrNull()?.ixName,
                            contentType = runCatching { enumValueOf<ContentType>(r.contentType ?: "") }
                                .getOrElse { ContentType.Undefined }
                        )
                    )
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsUiModel) return false
        return data == other.data && mappingData == other.mappingData
    }

    override fun hashCode(): Int = (data?.hashCode() ?: 0) * 31 + mappingData.hashCode()

    override fun toString(): String = "NotificationsUiModel(data=$data, mappingData=$mappingData)"
}
