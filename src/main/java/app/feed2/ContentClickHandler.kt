/*
 * Handles card clicks for HomeFragment2, with kind choosing the card type. With 0, the pair is
 * treated as a featured show list and a show, and a reminder sheet is opened. With any other
 * value, first is treated as an ImageWithInfoViewData and routed to a GalvaNix update, the
 * register sheet, or an add or remove through the view model.
 */
package app.feed2

import androidx.lifecycle.viewModelScope
import app.actions.ReminderCallback
import app.register.RegisterBottomSheet
import app.ui.sheet.RemindMeBottomSheet
import app.ui.sheet.ReminderSheetData
import app.sections.ListFilter
import com.google.android.material.datepicker.e_2
import selsano.view.common.components.feature.FeaturedShowListViewData
import selsano.view.common.components.feature.FeaturedShowViewData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import kotlinx.coroutines.launch

class ContentClickHandler(private val fragment: HomeFragment2, private val kind : Int ) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        // The casts throw ClassCastException when the arguments do not match the kind; for kinds
        // other than 0, second is ignored.
        when (kind) {
            0 -> {
                val card = first as FeaturedShowListViewData
                val show = second as FeaturedShowViewData
                // A card whose reminder is already set returns without showing a sheet.
                if (card.reminderState.value) {
                    fragment.viewModel
                    return
                }

                // When e_2.c is false for the fragment's context, showReminderUnavailable is
                // called instead of showing the sheet.
                if (e_2.c(fragment.requireContext())) {
                    val reminderSheetData = ReminderSheetData(
                        show.contentId,
                        show.title,
                        show.subtitle,
                        show.startTime
                    )
                    val listener = ReminderCallback(fragment, show, card)
                    val bottomSheet = RemindMeBottomSheet(reminderSheetData, listener)
                    bottomSheet.show(fragment.parentFragmentManager, "reminderSheet")
                } else {
                    fragment.showReminderUnavailable()
                }
            }

            else -> {
                val item = first as ImageWithInfoViewData
                // Items without userContentState are ignored.
                val info = item.userContentState ?: return
                val contentKind = info.b as ListFilter
                // In the GalvaNix section the login check is skipped and the item is always updated
                // as SAVED_GALVANIX with completedFlag true, so on success it leaves the saved
                // list; flag false means onUpdateSuccess is not called.
                if (fragment.section?.type == SectionType.GALVANIX_ALL) {
                    val dto = UserGalvaNixRequestDto(item.id, item.episodeId)
                    val viewModel = fragment.viewModel
                    val savedKind = ListFilter.SAVED_GALVANIX
                    // This value becomes contentType in ContentActionCoroutine, which sends it as
                    // extID.
                    val providerValue = fragment.provider.get()
                    val screenName = HomeFragment2::class.java.simpleName
                    // Runs in the view model's scope, so the update is tied to the view model's
                    // lifetime rather than the fragment's.
                    viewModel.viewModelScope.launch {
                        ContentActionCoroutine(viewModel, dto, providerValue, savedKind, screenName, false, item, true)
                            .updateGalvaNix(this)
                    }
                } else if (!fragment.viewModel.userManager.isLoggedIn()) {
                    RegisterBottomSheet(HomeFragmentAction(fragment, 2))
                        .show(fragment.parentFragmentManager, "RegisterBottomSheet")
                } else if (info.n()) {
                    fragment.viewModel.addContent(contentKind, item, HomeFragment2::class.java.simpleName)
                } else if (info.o()) {
                    fragment.viewModel.removeContent(contentKind, item, HomeFragment2::class.java.simpleName)
                }
            }
        }
    }
}
