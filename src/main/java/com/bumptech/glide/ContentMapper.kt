package com.bumptech.glide

import app.lookup.HomeSection
import app.model2.ResultUiModel
import com.obsalio.z0_2
import selsano.view.common.components.feature.ImageWithInfoViewData

/** A user-list entry (follows, watch later) as the card its home shelf shows. */
object ContentMapper {
    /**
     * The series title (the entry's serieTitle) when the entry sits in a series, its own title
     * otherwise (a followed show is its own series; its first ancestor is its category); the path
     * of the first ancestor; the card carries the shelf's section and the entry's list state.
     */
    @JvmStatic
    fun toListItem(item: ResultUiModel, section: HomeSection, actionState: z0_2): ImageWithInfoViewData {
        val serie = item.ancestors?.firstOrNull()
        return ImageWithInfoViewData(
            id = item.id.orEmpty(),
            imageUrl = item.image.orEmpty(),
            title = item.serieTitle ?: item.title,
            chapterNo = item.chapterNo,
            selfPath = serie?.selfPath.orEmpty(),
            url = item.url,
            actionType = actionState,
            parentViewType = section,
            data = item,
        )
    }
}
