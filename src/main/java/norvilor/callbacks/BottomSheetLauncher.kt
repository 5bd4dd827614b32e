/*
 * Turns one player page action into either a sheet or a direct call, reading every value from the
 * ShortPlayerPageViewData given as the first argument. Each sheet branch builds its callbacks,
 * packs the page's current state into a Bundle, sets that Bundle as the sheet's arguments and then
 * shows the sheet. The saved toggle calls the content view model without showing a sheet, and the
 * fallback closes the player.
 */
package norvilor.callbacks

import android.os.Bundle
import android.view.View
import app.sections.ListFilter
import app.feed2.BaseContentViewModel
import selsano.view.common.components.feature.GalvaNixInformationBottomSheet
import selsano.view.common.components.feature.GalvaNixPlaybackSpeedBottomSheet
import selsano.view.common.components.feature.PlaybackSpeedBottomSheet
import selsano.view.common.components.feature.QualitySelectorBottomSheet
import selsano.view.common.components.feature.ShortPlayerPageViewData
import selsano.view.common.components.feature.ShortsInformationBottomSheet
import selsano.view.features.norvilor.presentation.NorviLorFragment
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto

/**
 * Runs a page action chosen by kind: 0 episodes sheet, 1 saved toggle, 2 speed, 3 quality, 4
 * subtitles, 6 information sheet. Any other kind closes the player.
 */
class BottomSheetLauncher(
    val fragment: NorviLorFragment,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Only p1 is used; p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast throws a ClassCastException for any other type, or for null, before the kind is
        // even checked.
        val dsp1: ShortPlayerPageViewData = p1 as ShortPlayerPageViewData
        when (kind) {
            0 ->
                run {
                    // Each sheet gets its own pair of SheetCallback kinds. Across branches they
                    // are 2/3, 6/7, 0/1, 8/9 and 4/5, so no pair is used twice.
                    val primaryAction = SheetCallback(fragment, 2)
                    val secondaryAction = SheetCallback(fragment, 3)
                    val callback = NorviLorCallback(fragment, 5)
                    val infoSheet = GalvaNixInformationBottomSheet(callback, primaryAction, secondaryAction)

                    // Arguments go in through a Bundle set before show, so the sheet reads them
                    // from its arguments, which the fragment manager keeps when the sheet is
                    // recreated.
                    val bundle = Bundle()
                    bundle.putString("arg_title", dsp1.title)
                    bundle.putString("arg_url", dsp1.selfPath)
                    bundle.putInt("arg_selected_episode_number", dsp1.episodeNumber)

                    infoSheet.setArguments(bundle)
                    // The sheet is shown on the player fragment's parent manager, so it sits
                    // beside the player rather than inside it.
                    infoSheet.show(fragment.parentFragmentManager, "GalvaNixInformationBottomSheet")
                }

            1 ->
                run {
                    val request = UserGalvaNixRequestDto(dsp1.id, dsp1.episodeNumber)
                    // No sheet is shown here. The item's id, its episode number and its current
                    // isFollowed state go to the view model with the saved-list filter, the
                    // device's Android id and a caller label.
                    BaseContentViewModel.launchGalvaNixUpdate(
                        fragment.getViewModel(),
                        ListFilter.SAVED_GALVANIX,
                        fragment.deviceIdentity.androidId,
                        request,
                        dsp1.isFollowed,
                        "NorviLorFragment"
                    )
                }

            2 ->

                run {
                    val primaryAction = SheetCallback(fragment, 6)
                    val secondaryAction = SheetCallback(fragment, 7)
                    val callback = NorviLorCallback(fragment, 6)
                    val sheet = PlaybackSpeedBottomSheet(primaryAction, secondaryAction, callback)

                    val bundle = Bundle()
                    // The current speed is passed as a float, for example 1.5f, so the sheet can
                    // mark the active option.
                    bundle.putFloat("arg_current_speed", dsp1.playbackSpeed)

                    sheet.setArguments(bundle)
                    sheet.show(fragment.parentFragmentManager, "GalvaNixPlaybackSpeedBottomSheet")
                }

            3 ->
                run {
                    val primaryAction = SheetCallback(fragment, 0)
                    val secondaryAction = SheetCallback(fragment, 1)
                    val callback = NorviLorCallback(fragment, 2)
                    val sheet = QualitySelectorBottomSheet(primaryAction, secondaryAction, callback)

                    val bundle = Bundle()
                    // The quality is passed by its enum name, so the sheet receives a string
                    // rather than the enum value.
                    bundle.putString(
                        "arg_current_quality",
                        dsp1.videoQuality.name
                    )

                    sheet.setArguments(bundle)
                    sheet.show(fragment.parentFragmentManager, "GalvaNixQualitySelectorBottomSheet")
                }

            4 ->
                run {
                    val primaryAction = SheetCallback(fragment, 8)
                    val secondaryAction = SheetCallback(fragment, 9)
                    val callback = NorviLorCallback(fragment, 8)
                    val subtitleSheet = GalvaNixPlaybackSpeedBottomSheet(primaryAction, secondaryAction, callback)

                    // Only subtitles with a known language are offered
                    val subtitleLanguages: ArrayList<String> =
                        dsp1.subTitles.mapNotNull { it.language }.toCollection(ArrayList())
                    // Example: subtitles with languages "en", null and "fr" give the list ["en",
                    // "fr"].
                    val bundle = Bundle()
                    // selectedSubtitle may be null, and putString stores the null as it is.
                    bundle.putString("arg_selected_subtitle", dsp1.selectedSubtitle)
                    bundle.putStringArrayList("arg_subtitle_list", subtitleLanguages)

                    subtitleSheet.setArguments(bundle)
                    subtitleSheet.show(fragment.parentFragmentManager, "GalvaNixPlaybackSpeedBottomSheet")
                }

            6 ->
                run {
                    // The information sheet: the short's title, description and episode count.
                    val infoSheet = ShortsInformationBottomSheet(SheetCallback(fragment, 4), SheetCallback(fragment, 5))
                    val bundle = Bundle()
                    bundle.putString(ShortsInformationBottomSheet.ARG_TITLE, dsp1.title)
                    bundle.putString(ShortsInformationBottomSheet.ARG_DESCRIPTION, dsp1.description)
                    // The episode count is the size of the fragment's playerItems list, not a
                    // field of the page. For example, 12 loaded items give the string "12".
                    bundle.putString(ShortsInformationBottomSheet.ARG_EPISODE_COUNT, fragment.playerItems.items.size.toString())
                    infoSheet.setArguments(bundle)
                    infoSheet.show(fragment.parentFragmentManager, ShortsInformationBottomSheet.TAG)
                }

            else -> {

                // Every kind other than 0–4 and 6 ends up here.
                fragment.closeNorviLor()
            }
        }
        // Returns Unit to satisfy the (Any?, Any?) -> Any? signature.
        return Unit
    }
}
