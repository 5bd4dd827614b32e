/*
 * Holds one snapshot of the feed's paging: the current feed state, the API state for all contents,
 * and the API state for data source content detail.
 */
package app.feed3

import app.model2.ApiState
import com.bumptech.glide.f_2

data class PageState(
    val pageState: FeedViewModel.FeedState,
    val allContentsApiState: ApiState,
    val dataSourceContentDetailApiState: f_2
) {
    companion object {
        // Copies the state, keeping its all-contents API state.
        fun withPageState(state: PageState, pageState: FeedViewModel.FeedState, apiState: f_2): PageState {
            return PageState(pageState, state.allContentsApiState, apiState)
        }
    }
}
