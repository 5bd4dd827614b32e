package selsano.view.common.components.feature

import app.lookup.HomeSection

/**
 * onClick is a var with a do-nothing default, so a handler can be assigned after construction.
 */
data class ShortsCardViewData(
    val id: String,
    val url: String?,
    val selfPath: String?,
    val title: String?,
    val imageUrl: String,
    val chapterNo: Int?,
    val isOriginal: Boolean?,
    val showPlayIcon: Boolean? = false,
    val date: String? = null,
    val parentViewType: HomeSection,
    var onClick: (data: ShortsCardViewData) -> Unit = { },
    val coverImageScaleType: Dimensioned = CardSize.LARGE,
)
