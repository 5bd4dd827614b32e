package selsano.view.common.components.feature

import app.lookup.HomeSection

/**
 * onCLick is a var with a do-nothing default, so a handler can be assigned after construction.
 */
data class GalvaNixViewCardData(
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
    var onCLick: (data: GalvaNixViewCardData) -> Unit = { },
    val coverImageScaleType: Dimensioned = CardSize.LARGE,
)
