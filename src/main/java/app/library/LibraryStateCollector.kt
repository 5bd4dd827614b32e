/*
 * Receives page states from a flow and reacts to their load phase. A UI phase makes the fragment
 * observe its categories. A content-removal phase with a success result removes that item from the
 * matching list. It then updates the item's on-screen view, hides the list if it is now empty, and
 * refreshes the main activity.
 */
package app.library

import androidx.core.view.children
import androidx.core.view.isVisible
import feed.ContentDefault
import app.feed2.ContentError
import app.feed2.ContentSuccess
import selsano.view.common.components.feature.ContentItemView
import selsano.view.features.library.presentation.LibraryFragment
import kotlinx.coroutines.flow.FlowCollector
import app.sections.ListFilter

class LibraryStateCollector(val fragment: LibraryFragment) :
  FlowCollector<PageState> {

  override suspend fun emit(value: PageState) {
    when (value.pageState) {
      LibraryViewModel.LoadPhase.PAGE_UI_STATE -> fragment.observeCategories()

      // Default and error results are ignored; only a success changes the UI.
      LibraryViewModel.LoadPhase.REMOVE_CONTENT_UPDATE_STATE -> when (val state = value.removeContentUpdateState) {
        ContentDefault -> Unit
        is ContentSuccess -> handleContentRemoved(state)
        is ContentError -> Unit
      }
    }
  }

  private fun handleContentRemoved(state: ContentSuccess) {

    val contentType = state.contentType
    // A null view-state id becomes the string "null" in the comparisons below.
    val targetId = state.viewState?.id
    val binding = fragment.binding
    // The lists are only updated while the binding is available
    if (binding != null) with(binding) {
      val continueWatchingRecyclerView = rvContinueWatching
      val userFollowedRecyclerView = rvUserFollowed
      val watchLaterRecyclerView = rvLibraryWatchLater

      val currentAdapter = when (contentType) {
        ListFilter.SAVED -> watchLaterRecyclerView.getAdapterOrNull()
        ListFilter.FOLLOWS -> userFollowedRecyclerView.getAdapterOrNull()
        ListFilter.REMAINING -> continueWatchingRecyclerView.getAdapterOrNull()
        else -> null
      }
      // Adapters are keyed by string ids, so the numeric id is converted first.
      currentAdapter?.removeItemById(targetId.toString())


      // Searches the visible children of all three lists, not only the list matching
      // `contentType`, for the view showing the removed item.
      val header = listOf(
        userFollowedRecyclerView,
        watchLaterRecyclerView,
        continueWatchingRecyclerView
      )
          .asSequence()
          .filter { it.isVisible }
          .flatMap { it.children }
          .filterIsInstance<ContentItemView>()
          .find { it.itemId == targetId.toString() }

      header?.quaternaryAction()



      currentAdapter?.let { adapter ->
        val targetRecyclerView = when (contentType) {
          ListFilter.SAVED -> watchLaterRecyclerView
          ListFilter.FOLLOWS -> userFollowedRecyclerView
          ListFilter.REMAINING -> continueWatchingRecyclerView
          else -> rvEmpty
        }
        // Hides the list once it has no items left; for example, removing the last of one item
        // leaves `itemCount` 0, which hides the list.
        targetRecyclerView.isVisible = adapter.itemCount > 0
      }
    }
    // Runs even when the binding is null.
    fragment.mainActivity.refresh()
  }
}
