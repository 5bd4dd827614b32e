package androidx.room

import androidx.recyclerview.widget.RecyclerView
import app.feed2.ContentSuccess
import app.sections.ListFilter
import selsano.view.common.components.feature.AboutView
import selsano.view.common.components.feature.GuideViewData
import selsano.view.features.seriesdetail.presentation.PageState
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel

/**
 * One-argument callback whose [kind] picks the job and the type of [target]: 23 the series page's
 * page-state observer (target SeriesDetailFragment), 27 the about row's expand listener (target
 * AboutView), 28 the prime-time trailer's go-to-detail click (target the guide row's GuideViewData).
 */
class y_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            23 -> {
                val fragment = target as SeriesDetailFragment
                val state = value as PageState
                when (state.pageState) {
                    SeriesDetailViewModel.PageStatus.SHOW_DETAIL_RECEIVED -> fragment.renderShowDetail(state.showDetailApiState)
                    SeriesDetailViewModel.PageStatus.LAST_CONTENT_URL_RECEIVED -> fragment.renderState(state.lastContentApiState)
                    // A followed or unfollowed series shows the matching button, as the player
                    // page does for its follow button.
                    SeriesDetailViewModel.PageStatus.USER_ADD_CONTENT_RESPONSE_RECEIVED -> {
                        val result = state.addUserContentUpdateState
                        if (result is ContentSuccess && result.contentType == ListFilter.FOLLOWS) {
                            fragment.updateFollowButton(result.data != null)
                        }
                    }
                    SeriesDetailViewModel.PageStatus.USER_REMOVE_CONTENT_RESPONSE_RECEIVED -> {
                        val result = state.removeContentUpdateState
                        if (result is ContentSuccess && result.contentType == ListFilter.FOLLOWS) {
                            fragment.updateFollowButton(false)
                        }
                    }
                    // The notification setting changed: the follow block is redrawn from the
                    // user's follow list.
                    SeriesDetailViewModel.PageStatus.UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED -> {
                        val seriesId = fragment.seriesId
                        if (seriesId != null) {
                            fragment.updateFollowButton(fragment.viewModel.filterState.contains(ListFilter.FOLLOWS, seriesId))
                        }
                    }
                    else -> Unit
                }
            }
            // The row grew or shrank: the list keeps its first visible row in place.
            27 -> {
                val list = (target as AboutView).parent as? RecyclerView
                if (list != null) {
                    AboutView.scrollToFirst(list)
                }
            }
            else -> {
                val item = target as GuideViewData
                item.onGoToDetailClick(item)
            }
        }
    }
}
