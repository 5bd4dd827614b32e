/*
 * Describes one short-video card: its media addresses, display text, list position and click
 * callback.
 */
package selsano.view.common.components.feature

/**
 * The secondary constructor stores thumbnail in imageUrl and its own imageUrl argument in logoUrl,
 * so that argument becomes the logo address. onClick is a constructor property and counts in
 * equals.
 */
data class ShortViewData(
    override val id : String,
    val url : String?,
    val imageUrl : String = "",
    val videoUrl: String? = null,
    val videoSourceData: VideoSourceData?,
    val name : String? = null,
    val title : String,
    val logoUrl: String? = null,
    val coverImageScaleType: CardSize2 = CardSize2.NORMAL,
    val isSponsored: Boolean = false,
    var onClick : (ShortViewData) -> Unit = {},
    val position: Int,
    val sourcePage: String? = null,
) : Identifiable {

    /** The card as the content-page collection builders (MediaUtilsKt) name its fields. */
    constructor(
        id: String,
        position: Int,
        url: String?,
        title: String,
        thumbnail: String,
        videoSourceData: VideoSourceData?,
        collectionName: String? = null,
        imageUrl: String = "",
        cardSize: CardSize2 = CardSize2.NORMAL,
    ) : this(
        id = id, url = url, imageUrl = thumbnail, videoSourceData = videoSourceData, name = collectionName,
        title = title, logoUrl = imageUrl, coverImageScaleType = cardSize, position = position,
    )
}
