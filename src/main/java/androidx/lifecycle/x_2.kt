package androidx.lifecycle

import app.binding.HomeFragmentBinding
import app.home.ui.HomeEventHandler
import app.model2.ContentViewUiModel
import app.model2.ControlUiModel
import app.model2.DataUiModel
import app.model2.RegionUiModel
import app.model2.SuccessContentState
import kotlinx.coroutines.CoroutineScope
import selsano.view.common.components.feature.TopMenuButtonViewData
import selsano.view.common.components.feature.TopMenuViewData
import selsano.view.features.home.presentation.HomeFragment
import selsano.view.features.home.presentation.PageState

/**
 * Suspend blocks for several callers kept in one class; [kind] selects the block that runs. Only
 * kind 11 is written here.
 *
 * Kind 11, HomeEventHandler on APP_MENU_RESPONSE_RECEIVED and on LEAVED_PAGE, when the home view
 * comes back (first = the HomeFragment, second = its PageState): the app menu's entries become the
 * home top menu, one button per menu item (its title and url), whose taps go to HomeEventHandler
 * kind 0; then the fragment handles the menu's answer. A failed answer draws nothing.
 */
@Suppress("UNCHECKED_CAST")
class x_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = first as HomeFragment
        val state = second as PageState
        val menu = (state.appMenuApiState as? SuccessContentState)?.uiModel
        val binding = fragment.binding as HomeFragmentBinding?
        if (menu != null && binding != null) {
            val buttons = menu.menuEntries.map { TopMenuButtonViewData(it.title.orEmpty(), it.url) }
            binding.viewTopMenu.setData(TopMenuViewData(buttons))
            binding.viewTopMenu.setOnClickListener(HomeEventHandler(fragment, 0))
        }
        fragment.handleState(state.appMenuApiState)
        return Unit
    }
}

/** The app menu's entries: the content views of its page's controls, region by region, in order. */
val DataUiModel.menuEntries: List<ContentViewUiModel>
    get() = superContent?.template?.regions.orEmpty()
        .flatMap { (it as RegionUiModel).controls.orEmpty() }
        .flatMap { (it as ControlUiModel).contentViews.orEmpty() }
        .map { it as ContentViewUiModel }
