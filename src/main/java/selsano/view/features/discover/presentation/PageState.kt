/*
 * Holds one snapshot of the discover screen. It has the last event, the genre, discover and search
 * results, and five nullable API states. Each update copies it with a new event and one changed
 * field.
 */
package selsano.view.features.discover.presentation

import a.AppUtils
import app.codeless.ActionState
import app.search.UiCommand
import app.search.SearchResultState

data class PageState(
    val event: DiscoverViewModel.DiscoverEvent,
    val getGenre: ActionState,
    val getDiscover: UiCommand,
    val search: SearchResultState,
    val followedContentApiState: AppUtils?,
    val addContentApiState: AppUtils?,
    val removeContentApiState: AppUtils?,
    val addUserContentUpdateState: AppUtils?,
    val removeContentUpdateState: AppUtils?
)
