package app.detail

import app.model2.WidgetDataUiModel
import app.videoplayer.VideoPlayerFragmentData
import com.bumptech.glide.getFirstImageUrl
import com.google.android.material.datepicker.e_2
import content.diff.HomeCallbacks
import selsano.view.common.components.feature.CharacterViewData

/**
 * A continue-watching row of the content page: the player opens at the row's content. A row
 * without a url shows a message and never opens the player.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun ContentDetailFragment.continueWatchingClickAction(widget: WidgetDataUiModel, tvItem: Any?) {
    val url = widget.url
    if (url.isNullOrEmpty()) {
        e_2.z(requireContext(), "Content url not found!")
    } else {
        mainActivity.openPlayer(VideoPlayerFragmentData(url = url, fromPage = "Content Detail"))
    }
}

/** A character row of the content page opens the character's detail, as a character card does. */
@Suppress("RedundantSuspendModifier")
suspend fun ContentDetailFragment.openCharacterDetail(widget: WidgetDataUiModel) {
    val character = CharacterViewData(
        name = widget.title.orEmpty(),
        characterName = widget.description.orEmpty(),
        imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
        description = widget.text.orEmpty(),
    )
    DetailActionHandler(this, 4).invoke(character)
}

/**
 * The list callbacks of the content page, as ProviderLambda kind 1 hands them to its adapter: see-all
 * of a shelf, item, short and character taps. ProviderLambda stays left out with ViewActionHandler
 * (the photo-gallery and save-icon slots): that one launches ResumeNavigationLambda, whose livestream,
 * tab-reselect and detail-host kinds name members nothing has; those two slots keep their defaults.
 */
fun ContentDetailFragment.detailCallbacks() = HomeCallbacks(
    null, null, null, DetailActionHandler(this, 1), DetailActionHandler(this, 2), null, null, null,
    DetailActionHandler(this, 3), null, null, null, DetailActionHandler(this, 4), null, null, null, null, null, null, null,
    1035943 or 64 or 8192
)
