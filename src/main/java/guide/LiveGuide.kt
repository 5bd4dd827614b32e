package guide

import app.feed.FeedAdapter
import app.livestream.actions.LivestreamLogAction
import app.livestream.actions.LivestreamStateHandler
import app.reminder2.TrackingParams
import app.sections.ListFilter
import app.uimodel.EPGUiModel
import app.uimodel.GuideUiModel
import app.uimodel.ItemUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import selsano.view.common.components.feature.BroadcastState
import selsano.view.common.components.feature.GuideViewData
import selsano.view.features.livestream.presentation.LivestreamFragment
import java.time.LocalDate

/**
 * The live page's guide: the live stream's id, which the follow button toggles, with its follow
 * state, and today's guide list: the programmes of the guide day whose index (Monday 0, as f_2.t
 * counts) is todayIndex, as rows of the guide page (GuideViewModel.setGuide). A row opens its
 * show's series page, its bell sets or clears the programme's reminder.
 */
fun LivestreamFragment.showGuide(guideModel: GuideUiModel, todayIndex: Int) {
    val data = guideModel.data ?: return
    data.livestream?.let { live ->
        viewModel.currentId = live.id
        updateFollowButton(viewModel.getFilterState().contains(ListFilter.FOLLOWS, live.id ?: ""))
    }
    val today = data.epg.orEmpty().map { it as EPGUiModel }
        .filter { LocalDate.parse(it.date!!.take(10)).dayOfWeek.value - 1 == todayIndex }
    viewModel.itemsList.clear()
    today.forEach { day ->
        day.items.orEmpty().map { it as ItemUiModel }.mapTo(viewModel.itemsList) { item ->
            GuideViewData(
                item.contentId, item.url, item.startTime.orEmpty(), item.title.orEmpty(), "",
                if (item.isBroadcast == true) BroadcastState.LIVE else BroadcastState.UPCOMING,
                // A reminder stored for the programme's start (LivestreamLogAction kind 2) shows as set.
                item.isBroadcast == true, null, LivestreamLogAction(viewModel, 1).invoke(item.startTime.orEmpty()) as String, item.startTime, false,
                MutableStateFlow(LivestreamLogAction(viewModel, 2).invoke(
                    TrackingParams(item.contentId.orEmpty(), item.startTime.orEmpty(), item.category.orEmpty())) as Boolean),
                data = item, isPrimeTime = false, startDate = item.startTime, trailerUrl = item.ixName, dayIndex = todayIndex
            )
        }
    }
    val openSeries: (GuideViewData) -> Unit = { row -> row.url?.let { openSeriesDetail(it) } }
    // A row's bell: LivestreamStateHandler kind 2 (the remind-me sheet, or the notification settings when they are off).
    binding?.rvTodayGuide?.adapter = FeedAdapter(viewModel.itemsList, {}, openSeries, LivestreamStateHandler(this, 2), openSeries)
}
