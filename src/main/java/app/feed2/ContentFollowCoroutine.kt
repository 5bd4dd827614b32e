/*
 * Refreshes a home list row after a content item is followed or added to a list.
 * ContentFollowCoroutine is a suspend block that takes a CoroutineScope, so a launcher can run it
 * directly, and it hands its content and filter to followContent. followContent first builds a
 * section item off the main thread, then branches on the ListFilter. Depending on the list's
 * object count, it either calls replaceEmptyPlaceholder with that item or calls loadSectionRow
 * with the content. The two follow filters also show a one-time confirmation while restoreFlag is
 * set and may open the notification settings prompt.
 */
package app.feed2

import app.lookup.HomeSection
import app.model2.ResultUiModel
import app.sections.ListFilter
import com.google.android.material.datepicker.e_2
import selsano.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** followContent as a launch block, the way HomeClickHandler starts it on an add-content answer. */
class ContentFollowCoroutine(
    private val content: ResultUiModel?,
    private val fragment: HomeFragment2,
    private val listFilter: ListFilter
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in whatever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.followContent(content, listFilter)
}

suspend fun HomeFragment2.followContent(content: ResultUiModel?, listFilter: ListFilter) {
    // Null content returns at once, so no row is loaded, no message is shown and no prompt
    // appears.
    content ?: return

    viewModel

    // withContext suspends until loadFollowState finishes on the Default pool, then resumes in the
    // caller's context, so the UI calls below run where the coroutine started.
    val sectionItem = withContext(Dispatchers.Default) { loadFollowState(content, listFilter) }

    // A list holding a single entry gets the no-content placeholder instead of a reload
    when (listFilter) {
        // A follow list with exactly one object takes the placeholder branch; one with three
        // objects reloads the row with content as launchData.
        ListFilter.FOLLOWS -> {
            if (viewModel.userLists.followList.objects.size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_MY_FOLLOWINGS,
                sectionItem
            )
            else loadSectionRow(section = listFilter, launchData = content)

            // Clearing restoreFlag right after the message means a later follow shows no
            // confirmation until something sets the flag again.
            if (restoreFlag) {
                mainActivity.showMessage(getString(R.string.content_followed))
                restoreFlag = false
            }

            // The prompt is considered only when e_2.c returns false for this context.
            if (!e_2.c(requireContext())) {
                val manager = viewModel.promptManager
                // markShown runs only after showNotificationSettings, under the same "Home" key
                // that shouldShow checks.
                if (manager.shouldShow(2, "Home")) {
                    showNotificationSettings()
                    manager.markShown("Home")
                }
            }
        }

        // Same single-object rule as FOLLOWS, but it uses the continue-watching placeholder and
        // shows no message or prompt.
        ListFilter.REMAINING -> {
            if (viewModel.userLists.remainingList.objects.size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING,
                sectionItem
            )
            else loadSectionRow(section = listFilter, launchData = content)
        }

        ListFilter.SAVED -> {
            if (viewModel.userLists.savedList.objects.size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_WATCH_LATER,
                sectionItem
            )
            else loadSectionRow(section = listFilter, launchData = content)
        }

        // GalvaNix lists are read through getContent with the filter, not through a named list
        // field.
        ListFilter.FOLLOWS_GALVANIX -> {
            if (viewModel.userLists.getContent(ListFilter.FOLLOWS_GALVANIX).objects.size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_MY_FOLLOWINGS,
                sectionItem
            )
            else loadSectionRow(section = listFilter, launchData = content)

            if (restoreFlag) {
                mainActivity.showMessage(getString(R.string.content_followed))
                restoreFlag = false
            }

            if (!e_2.c(requireContext())) {
                val manager = viewModel.promptManager
                if (manager.shouldShow(2, "Home")) {
                    showNotificationSettings()
                    manager.markShown("Home")
                }
            }
        }

        // Mirrors REMAINING for the GalvaNix list.
        ListFilter.REMAINING_GALVANIX -> {
            if (viewModel.userLists.getContent(ListFilter.REMAINING_GALVANIX).objects.size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_CONTINUE_WATCHING,
                sectionItem
            )
            else loadSectionRow(section = listFilter, launchData = content)
        }

        // Mirrors SAVED for the GalvaNix list.
        ListFilter.SAVED_GALVANIX -> {
            if (viewModel.userLists.getContent(ListFilter.SAVED_GALVANIX).objects.size == 1) replaceEmptyPlaceholder(
                HomeSection.NO_CONTENT_DATA_WATCH_LATER,
                sectionItem
            )
            else loadSectionRow(section = listFilter, launchData = content)
        }
    }
}
