/*
 * Display model for one guide entry. It holds broadcast fields, the underlying ItemUiModel,
 * optional prime-time trailer data, and reassignable callbacks for watching live, opening,
 * reminders and details. Because reminderState is a shared mutable flow, copies made with copy()
 * observe the same reminder state.
 */
package selsano.view.common.components.feature

import kotlinx.coroutines.flow.MutableStateFlow
import app.uimodel.ItemUiModel

data class GuideViewData(
  val id: String?,
  val url: String?,
  val time: String,
  val title: String,
  val imageUrl: String,
  val status: BroadcastState,
  val isLivestream: Boolean,
  val tag: String?,
  val date: String?,
  val metadata: String?,
  val isNewEpisode: Boolean,
  val reminderState: MutableStateFlow<Boolean>?,
  var onWatchLiveClick: () -> Unit = {},
  var onClick: (GuideViewData) -> Unit = {},
  var onReminderClick: (GuideViewData) -> Unit = {},
  val data: ItemUiModel,
  var trailerData: PrimeTimeViewData? = null,
  val isPrimeTime: Boolean,
  val startDate: String?,
  val trailerUrl: String?,
  var onGoToDetailClick: (GuideViewData) -> Unit = {},
  val dayIndex: Int,
)
