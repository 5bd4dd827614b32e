package app.feed2

import app.lookup.HomeSection
import app.model2.ResultUiModel
import app.sections.ListFilter
import com.google.android.material.datepicker.e_2
import dm.j0_2
import selsano.view.R
import kotlinx.coroutines.withContext

/**
 * Does nothing when content is null; the follow state is loaded only for non-null content.
 */
suspend fun HomeFragment2.followContent(content: ResultUiModel?, listFilter: ListFilter) {
    content ?: return

    viewModel

    // The loaded item is used only by the placeholder branches; the row reload takes the filter
    // and content instead.
    val sectionItem = withContext(j0_2.a) { loadFollowState(content, listFilter) }

    // A list holding a single entry gets the no-content placeholder instead of a reload
    when (listFilter) {
        ListFilter.FOLLOWS -> {
            if (gl.j_2.g0(viewModel.libraryLists.follows.items).size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_MY_FOLLOWINGS,
                sectionItem
            )
            else loadSectionRow(filter = listFilter, content = content)

            // Cleared right after showing, so the followed message appears once for each time the
            // flag is set.
            if (pendingRefresh) {
                mainActivity.showMessage(getString(R.string.content_followed))
                pendingRefresh = false
            }

            // requireContext throws if the fragment is detached by the time the load above
            // resumes.
            if (!e_2.c(requireContext())) {
                val manager = viewModel.promptManager
                if (manager.shouldShow(2, "Home")) {
                    showNotificationSettings()
                    // Records the prompt under the same "Home" key that shouldShow checks, so both
                    // keys must stay equal.
                    manager.markShown("Home")
                }
            }
        }

        ListFilter.REMAINING -> {
            if (gl.j_2.g0(viewModel.libraryLists.remaining.items).size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING,
                sectionItem
            )
            else loadSectionRow(filter = listFilter, content = content)
        }

        ListFilter.SAVED -> {
            if (gl.j_2.g0(viewModel.libraryLists.saved.items).size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_WATCH_LATER,
                sectionItem
            )
            else loadSectionRow(filter = listFilter, content = content)
        }

        // Repeats the FOLLOWS steps; only the two follow filters show the message and the
        // notification prompt.
        ListFilter.FOLLOWS_GALVANIX -> {
            if (gl.j_2.g0(viewModel.libraryLists.followsShorts.items).size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_MY_FOLLOWINGS,
                sectionItem
            )
            else loadSectionRow(filter = listFilter, content = content)

            if (pendingRefresh) {
                mainActivity.showMessage(getString(R.string.content_followed))
                pendingRefresh = false
            }

            if (!e_2.c(requireContext())) {
                val manager = viewModel.promptManager
                if (manager.shouldShow(2, "Home")) {
                    showNotificationSettings()
                    manager.markShown("Home")
                }
            }
        }

        ListFilter.REMAINING_GALVANIX -> {
            if (gl.j_2.g0(viewModel.libraryLists.remainingShorts.items).size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING,
                sectionItem
            )
            else loadSectionRow(filter = listFilter, content = content)
        }

        ListFilter.SAVED_GALVANIX -> {
            if (gl.j_2.g0(viewModel.libraryLists.savedShorts.items).size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_WATCH_LATER,
                sectionItem
            )
            else loadSectionRow(filter = listFilter, content = content)
        }
    }
}
