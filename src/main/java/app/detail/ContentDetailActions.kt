package app.detail

import app.model2.WidgetDataUiModel
import app.videoplayer.VideoPlayerFragmentData
import com.bumptech.glide.getFirstImageUrl
import com.google.android.material.datepicker.e_2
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
