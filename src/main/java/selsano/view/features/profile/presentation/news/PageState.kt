/*
 * Holds the news screen's current event and list API state; FetchNewsSuspend replaces it whole on
 * each response.
 */
package selsano.view.features.profile.presentation.news

import app.util.common.CommonUtils

data class PageState(
    val event: NewsViewModel.NewsState, val getProfileListApiState : CommonUtils
)
