/*
 * Holds one page of the short video explore feed: media, metadata, follow and mute state, and the
 * callbacks the page invokes for clicks, scrolling, video end, progress and logging. Most
 * callbacks are mutable with no-op defaults, so handlers can be attached after construction, while
 * onVideoEnd is nullable instead.
 */
package selsano.view.common.components.feature


data class ShortExplorePageViewData(
    override val id: String,
    val imageUrl: String,
    val videoSourceData: VideoSourceData?,
    val title: String,
    val description: String,
    val duration: Int = 0,
    val epsiodes: Int,
    val shareUrl: String,
    val selfPath: String,
    val modifiedDate: String,
    var isFollowed: Boolean,
    var onClick: (ShortExplorePageViewData) -> Unit,
    val isGuest: Boolean = true,
    var isMute: Boolean = false,
    var onMuteStatusChanged: (Boolean) -> Unit = {},
    var onWatchLaterClickListener: (Any?, Any?) -> Unit = { _, _ -> },
    var onInformationClickListener: (Any?, Any?) -> Unit = { _, _ -> },
    var onEpisodesClickListener: (Any?, Any?) -> Unit = { _, _ -> },
    var onWatchNowListener: (Any?, Any?) -> Unit = { _, _ -> },
    val onScroll: (Int) -> Unit = { _ ->
    },
    var onVideoEnd: (() -> Unit)? = null,
    var logFirebase: (String) -> Unit = {},
    var onHandleVideoProgress: (
        Int,
        Int,
        String,
        String
    ) -> Unit = { duration, position, ixId, ixName -> },
) : ContentActions {

   // All four content action hooks do nothing for this type.
   override fun primaryAction() {}
   override fun secondaryAction() {}
   override fun tertiaryAction() {}
   override fun quaternaryAction() {}

}
