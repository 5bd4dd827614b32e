/*
 * Loads one of three item lists (FOLLOWS, REMAINING or SAVED) from the fragment's view model and
 * puts it on screen. Each method passes the shared `items` list and a filter to `viewModel.log`.
 * When the result is not null, it is copied with click callbacks that forward to `fragment.log`,
 * then given to a list view. The shown view is visible only when the result has items. A null
 * result changes nothing.
 */
package app.library

import androidx.core.view.isVisible
import selsano.view.common.components.feature.HorizontalItemListView
import selsano.view.features.library.presentation.LibraryFragment
import app.sections.ListFilter

class ItemsLoader(
        val fragment: LibraryFragment,
        val items: MutableList<Any>,
        val view: HorizontalItemListView
    ) {

    /**
     * Loads the FOLLOWS list into `view`. The click callbacks require non-null `callerName`,
     * `callerType` and `id`; `!!` throws on a null.
     */
    suspend operator fun invoke() {
        val item = fragment.viewModel.log(
            items,
            ListFilter.FOLLOWS
        )
        item?.let {
            view.setData(
                it.copy(
                    onItemClick = { fragment.log(it.id!!) },
                    onWatchLaterItemClick = {
                        fragment.log(
                            it.callerName!!,
                            it.callerType!!,
                            it.listId,
                            it.id
                        )
                    }
                )
            )
            // Hides the row when the result is empty, so no blank list stays on screen.
            view.isVisible = it.items.isNotEmpty()
        }
    }

    /**
     * Writes into `rvContinueWatching` from the fragment binding. Does nothing unless both the
     * result and `fragment.binding` are non-null.
     */
    suspend fun loadRemaining() {
        val item = fragment.viewModel.log(
            items,
            ListFilter.REMAINING
        )
        item?.let {
            val binding = fragment.binding
            binding?.let {
                it.rvContinueWatching.setData(
                    item.copy(
                        onPhotoGalleryItemClick = { itemId: Int?, itemTitle: String? ->
                            fragment.log(itemId!!, itemTitle!!)
                        }
                    )
                )
                view.isVisible =
                    item.items.isNotEmpty()
            }
        }
    }

    /**
     * Same flow as `invoke`, with the SAVED filter.
     */
    suspend fun loadSaved() {
        fragment.viewModel.log(
            items,
            ListFilter.SAVED
        )?.let {
            view.setData(
                it.copy(
                    onItemClick = {
                        fragment.log(it.id!!)
                    },
                    onWatchLaterItemClick = {
                        fragment.log(
                            it.callerName!!,
                            it.callerType!!,
                            it.listId,
                            it.id
                        )
                    })
            )
            view.isVisible =
                it.items.isNotEmpty()
        }
    }


}
