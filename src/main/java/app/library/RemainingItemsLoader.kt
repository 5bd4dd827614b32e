/*
 * Reloads the REMAINING list from the view model's current REMAINING items and shows it in
 * `rvContinueWatching`. It also starts feeding the view model's state into a
 * `LibraryStateCollector`.
 */
package app.library

import androidx.core.view.isVisible
import selsano.view.features.library.presentation.LibraryFragment
import app.sections.ListFilter
import collections.ListUtils

class RemainingItemsLoader(val fragment: LibraryFragment) {

  suspend operator fun invoke() {
    // The source is the REMAINING entry from `analyticsTracker().lookup`, passed through
    // `ListUtils.copyList` before `log`.
    val list = ListUtils.copyList(
      fragment.viewModel.analyticsTracker().lookup(ListFilter.REMAINING).items
    )

    val item = fragment.viewModel.log(
      list,
      ListFilter.REMAINING
    )

    item?.let { remainingItem ->
      val binding = fragment.binding
      binding?.let {
        // Needs a non-null result and binding; `itemId` and `itemTitle` must be non-null when
        // clicked.
        it.rvContinueWatching.setData(
          remainingItem.copy(
            onPhotoGalleryItemClick = { itemId: Int?, itemTitle: String? ->
              fragment.log(itemId!!, itemTitle!!)
            }
          )
        )
        it.rvContinueWatching.isVisible =
          remainingItem.items.isNotEmpty()
      }
    }
  }

  suspend fun collectPageState() {
    // `collect` suspends the caller for as long as the flow keeps emitting, so it needs its own
    // coroutine.
    fragment.viewModel.readOnlyState.collect(LibraryStateCollector(fragment))
  }
}
