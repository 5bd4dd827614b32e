package app.feed2

import android.content.SharedPreferences
import app.model2.ResultUiModel
import app.sections.ListFilter
import selsano.view.common.components.feature.HorizontalItemListViewData

/**
 * The row of a user list (follows or watch later) holding just this content, as it replaces the
 * list's no-content view (LibraryListLoader variant 0).
 */
fun HomeFragment2.loadFollowState(content: ResultUiModel, listFilter: ListFilter): HorizontalItemListViewData<*> =
    LibraryListLoader(content, listFilter, null, 0).invokeSuspend(Unit) as HorizontalItemListViewData<*>

/** The item this content adds to the row of a user list (LibraryListLoader variant 1). */
fun ContentViewModel.getShelf(content: ResultUiModel, listFilter: ListFilter): Any? =
    LibraryListLoader(content, listFilter, null, 1).invokeSuspend(Unit)

/** The notification-settings prompt's counter, kept in the app's preferences. */
val ContentViewModel.promptManager: NotificationPromptManager
    get() = NotificationPromptManager(preferencesStorage.prefs)

/**
 * How often the notification-settings prompt was offered on a screen (key): it is offered while
 * that count is under the limit the caller gives.
 */
class NotificationPromptManager(private val prefs: SharedPreferences) {
    fun shouldShow(limit: Int, key: String): Boolean = prefs.getInt(PREFIX + key, 0) < limit

    fun markShown(key: String) {
        prefs.edit().putInt(PREFIX + key, prefs.getInt(PREFIX + key, 0) + 1).apply()
    }

    private companion object {
        const val PREFIX = "notification_prompt_count_"
    }
}
