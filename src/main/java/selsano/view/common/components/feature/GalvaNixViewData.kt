/*
 * Card data for a home-section item with image, title, duration and progress, exposed through
 * Identifiable and UrlProvider; onCLick is a reassignable do-nothing default that receives this
 * instance.
 */
package selsano.view.common.components.feature

import app.lookup.HomeSection

data class GalvaNixViewData(
    override val id: String,
    override val url: String?,
    val imageUrl: String,
    val selfPath: String?,
    val title: String?,
    val chapterNo: Int? = null,
    val isOriginal: Boolean?,
    val containerTypeLabel: String?,
    val isEditorial: Boolean = false,
    val duration: Long = 0L,
    val progress: Float,
    var onCLick: (data: GalvaNixViewData) -> Unit = { _ -> },
    val videoSource: VideoSourceData? = null,
    val parentViewType: HomeSection,
    val coverImageScaleType: Dimensioned = CardSize.LARGE,
) : Identifiable, UrlProvider
