/*
 * One immutable snapshot of the search screen: the event, the search result and five nullable
 * AppUtils values, changed only through copy.
 */
package selsano.view.features.search.presentation

import a.AppUtils
import app.search.SearchResultState

data class PageState(
    val event: SearchViewModel.SearchState,
    val search: SearchResultState,
    val followedContentApiState: AppUtils?,
    val addContentApiState: AppUtils?,
    val removeContentApiState: AppUtils?,
    val addUserContentUpdateState: AppUtils?,
    val removeContentUpdateState: AppUtils?,

    )
