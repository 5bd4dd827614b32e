package selsano.view.features.search.presentation

import app.model2.ContentFetcher
import app.model2.ContentFilter
import app.util.UiUtils
import update.AppUtils

/**
 * Loader updates replace only event and search through copy(), so the API state fields keep their
 * previous values.
 */
data class PageState(
    val event: SearchViewModel.SearchState,
    val search: UiUtils,
    val followedContentApiState: ContentFetcher,
    val addContentApiState: ContentFilter,
    val removeContentApiState: ContentFilter,
    val addUserContentUpdateState: AppUtils,
    val removeContentUpdateState: AppUtils,

    )
