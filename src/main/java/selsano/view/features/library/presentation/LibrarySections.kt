/*
 * Builds the row's data from the items alone: the first item fixes the section used as both title
 * and view type, and the row never gets a see-all button.
 */
package selsano.view.features.library.presentation

import androidx.fragment.app.findFragment
import selsano.view.common.components.feature.HorizontalItemListView
import selsano.view.common.components.feature.HorizontalItemListViewData
import selsano.view.common.components.feature.ImageWithInfoViewData
import selsano.view.common.components.feature.WatchLaterViewData
import app.lookup.HomeSection

/**
 * Shows one library section's cards (LibraryData.Section.response) under the section's title; a
 * continue-watching card opens the player through LibraryFragment.openContentItem.
 */
fun HorizontalItemListView.setItems(items: List<Any>) {
    // The first item decides the section for the whole row; an empty list, an item of any other
    // type, or an ImageWithInfoViewData without parentViewType falls back to CONTINUE_WATCHING.
    val section = when (val first = items.firstOrNull()) {
        is WatchLaterViewData -> first.parentViewType
        is ImageWithInfoViewData -> first.parentViewType ?: HomeSection.CONTINUE_WATCHING
        else -> HomeSection.CONTINUE_WATCHING
    }
    // LibraryFragment is looked up from this view at click time, so the view must still sit inside
    // that fragment then; clicks on items that are not WatchLaterViewData do nothing.
    setData(
        HorizontalItemListViewData(
            title = section.value,
            items = items,
            viewType = section,
            hasSeeAllButton = false,
            onWatchLaterItemClick = { item -> (item as? WatchLaterViewData)?.let { findFragment<LibraryFragment>().openContentItem(it) } }
        )
    )
}
