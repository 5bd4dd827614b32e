/*
 * Turns the button actions on an explore page item into fragment work: showing one of two bottom
 * sheets, opening the player, or sending a saved-list update through the view model.
 * GalvaNixExploreHandler attaches four instances of this class to each item, one for each kind
 * from 0 to 3. Each instance then receives that item's page data and the tapped view.
 */
package app.galvanix.explore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.feed2.BaseContentViewModel
import app.sections.ListFilter
import selsano.view.R
import selsano.view.common.components.feature.GalvaNixInformationBottomSheet
import selsano.view.common.components.feature.ShortsInformationBottomSheet
import selsano.view.common.components.feature.ShortExplorePageViewData
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import kotlinx.coroutines.launch

/**
 * p1 must be a ShortExplorePageViewData and p2 a View, otherwise the casts throw. Kind 0 shows the
 * info sheet, 1 the episodes sheet, 2 opens the player, any other value toggles saved. While a
 * sheet is shown, playback pauses; it resumes when the sheet closes.
 */
class GalvaNixExploreActions(
    private val fragment: GalvaNixExploreFragment,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val viewData = p1 as ShortExplorePageViewData
        p2 as View
        when (kind) {
            0 -> {
                // The episode count is formatted into the total-episodes string here, so the sheet
                // receives a ready-made string instead of a number.
                val totalEpisodeText = fragment.getString(
                    R.string.galvanix_total_episode,
                    viewData.epsiodes
                )
                val onWatchNow = { fragment.resumePlayback() }
                val onInfo = { fragment.pausePlayback() }
                val sheet = ShortsInformationBottomSheet(onWatchNow, onInfo)
                // The arguments are set before show, so the sheet has them under these keys when
                // it is created.
                val args = Bundle()
                args.putString("arg_title", viewData.title)
                args.putString("arg_description", viewData.description)
                args.putString("arg_episode_count", totalEpisodeText)
                sheet.arguments = args
                // Both sheets are shown on the parent fragment manager under the same tag,
                // "GalvaNixInformationBottomSheet".
                sheet.show(
                    fragment.parentFragmentManager,
                    "GalvaNixInformationBottomSheet"
                )
            }

            1 -> {
                val onShareCallback = { fragment.resumePlayback() }
                val onFollowStateChange = { fragment.pausePlayback() }
                // A chosen episode opens in the shorts player.
                val sharePageRequestDto = { episode: Any? ->
                    fragment.getMainActivity().openPlayer(episode as Int, viewData.selfPath, false)
                }
                // The episode callback casts its argument to Int; any other value throws when a
                // choice is made.
                val sheet = GalvaNixInformationBottomSheet(
                    sharePageRequestDto, onShareCallback, onFollowStateChange
                )
                val args = Bundle()
                args.putString("arg_title", viewData.title)
                args.putString("arg_url", viewData.selfPath)
                sheet.arguments = args
                sheet.show(
                    fragment.parentFragmentManager,
                    "GalvaNixInformationBottomSheet"
                )
            }

            2 -> {
                // This opens the player at episode 1 with the item's selfPath. The coroutine then
                // locks portrait after 100 ms; it is tied to lifecycleScope, so it is cancelled if
                // the fragment's lifecycle is destroyed first.
                fragment.getMainActivity().openPlayer(
                    1,
                    viewData.selfPath,
                    false
                )
                fragment.lifecycleScope.launch(block = DelayedRefreshLambda(fragment, 1))
            }

            else -> {
                // The list is not changed here. isFollowed flips only when GalvaNixExploreHandler
                // sees a ContentSuccess in the remove or add update state.
                val f2 = UserGalvaNixRequestDto(viewData.id, 1)
                BaseContentViewModel.launchGalvaNixUpdate(
                    fragment.viewModel, ListFilter.SAVED_GALVANIX,
                    fragment.deviceIdentity.androidId, f2, viewData.isFollowed, "GalvaNixExploreFragment"
                )
            }
        }
    }
}
