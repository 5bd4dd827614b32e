/*
 * Card data for a continue-watching short, with duration and progress that default to zero, an
 * untyped data payload and a reassignable onClick that defaults to a no-op.
 */
package selsano.view.common.components.feature

import app.lookup.HomeSection

data class ShortsContinueWatchingViewData(
    val id: String,
    val url: String?,
    val selfPath: String?,
    val imageUrl: String,
    val title: String?,
    val chapterNo: Int?,
    val duration: Long = 0L,
    val progress: Float = 0F,
    var onClick: (data: ShortsContinueWatchingViewData) -> Unit = { },
    val parentViewType: HomeSection,
    val data: Any?,
    val coverImageScaleType: Dimensioned,
)
