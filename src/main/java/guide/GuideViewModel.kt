/*
 * Holds the TV guide page state shared by GuideFetchAction and the guide UI. It keeps a PageState
 * flow with the latest GuideEvent and add or remove results, the flattened programme list, one
 * GuideViewData row per programme with its reminder flag, and the week's day list. setGuide fills
 * the three lists from one fetched guide. setPageEvent and the add and remove callbacks change
 * only PageState. Some constructor modules are exposed under two field names for other helpers.
 */
package guide

import androidx.room.v_2
import app.callbacks.AppLogger
import app.callbacks.SavedState
import com.google.android.material.shape.f_2
import com.google.firebase.crashlytics.d_2
import a.AppUtils
import analytics.datalayer.DataLayerHelper
import app.feed2.BaseContentViewModel
import app.feed2.ContinueWatchingConfig
import app.analytics.TypedHolder
import selsano.view.common.components.feature.GuideViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.prefs.PreferencesStorage
import app.reminder2.ReminderManager
import app.sections.AnalyticsTracker
import app.uimodel.ItemUiModel
import app.uimodel.InitialState
import app.uimodel.EPGUiModel
import app.uimodel.GuideUiModel
import selsano.view.common.components.feature.BroadcastState
import java.time.DayOfWeek
import java.time.LocalDate

class GuideViewModel(
    applicationContext: v_2,
    mmkvStorage: TypedHolder,
    preferencesStorage: PreferencesStorage,
    remoteConfigManager: f_2,
    crashlytics: d_2,
    analyticsHelper: AnalyticsTracker,
    val tvGuideRepository: SavedState,
    moshi: SavedState,
    val contentRepository: AppLogger,
    @JvmField val reminderManager: ReminderManager
) : BaseContentViewModel(
    applicationContext, mmkvStorage, preferencesStorage, analyticsHelper, moshi
) {

    /**
     * Set by GuideFetchAction from the guide's streamId, or empty when that is absent; reading it
     * before a successful fetch throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    val crashlytics: d_2 = crashlytics
    /** The same module, as GuideTextHandler reads it. */
    @JvmField val crashReporter: d_2 = crashlytics
    val remoteConfigManager: f_2 = remoteConfigManager
    /** The module GuideDataCollector asks for today's day index (f_2.t). */
    @JvmField val cacheManager: f_2 = remoteConfigManager
    private val analyticsHelper: AnalyticsTracker = analyticsHelper
    private val eventFlow = DataLayerHelper.createStateFlow()
    override fun getState() = eventFlow
    /**
     * Starts at GuideEvent.INITIAL, with the initial API states and ContinueWatchingConfig as both
     * the add and the remove result.
     */
    val pageStateMutable: MutableStateFlow<PageState> =
        MutableStateFlow(
            PageState(
                GuideEvent.INITIAL,
                InitialState.INSTANCE,
                notification.ui.InitialState.INSTANCE,
                ContinueWatchingConfig,
                ContinueWatchingConfig
            )
        )
    val pageStateFlow: StateFlow<PageState> = pageStateMutable.asStateFlow()

    /**
     * hasToken() is read once at construction, so later sign-in changes are not reflected here.
     */
    @JvmField val isSignedIn = preferencesStorage.hasToken()
    /**
     * Every programme of every guide day, flattened in day order; setGuide replaces it whole.
     */
    private val tvGuideState: MutableStateFlow<List<ItemUiModel>> =
        MutableStateFlow(emptyList())
    val tvGuideFlow: StateFlow<List<ItemUiModel>> = tvGuideState.asStateFlow()

    /**
     * GuideFetchAction reads this list's current value for trailer requests, and
     * setChannelReminder edits the reminder flows inside its rows.
     */
    private val channelListState = MutableStateFlow(emptyList<GuideViewData>())
    val channelListFlow: StateFlow<List<GuideViewData>> = channelListState.asStateFlow()

    /** The week's days as (day number, day name) pairs, Monday first (GuideDataCollector kind 0). */
    private val dayListState = MutableStateFlow(emptyList<app.result.Pair<String, String>>())
    val dayListFlow: StateFlow<List<app.result.Pair<String, String>>> = dayListState.asStateFlow()

    /**
     * Writes the fetched guide's programmes and the week's days (GuideFetchAction). A programme's
     * dayIndex is the weekday of its guide day, Monday 0, as f_2.t() counts today.
     */
    fun setGuide(guide: GuideUiModel) {
        // A null data or epg gives an empty list, which empties both programme lists while the day
        // list is still rebuilt.
        val days = guide.data?.epg.orEmpty().map { it as EPGUiModel }
        tvGuideState.value = days.flatMap { it.items.orEmpty() }.map { it as ItemUiModel }
        // Each day's index comes from parsing the first 10 characters of its date as an ISO date,
        // so a null date throws; dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a
        // Wednesday gives 3 - 1 = 2. Each row starts with a fresh reminder flow, so flags set
        // earlier revert to the stored metadata.
        channelListState.value = days.flatMap { day ->
            val dayIndex = LocalDate.parse(day.date!!.take(10)).dayOfWeek.value - 1
            day.items.orEmpty().map { it as ItemUiModel }.map { item ->
                GuideViewData(
                    item.contentId, item.url, item.startTime.orEmpty(), item.title.orEmpty(), "",
                    if (item.isBroadcast == true) BroadcastState.LIVE else BroadcastState.UPCOMING,
                    // The reminder metadata is the programme's start; a reminder stored for it shows as set.
                    item.isBroadcast == true, null, GuideTextHandler(this, 1).invoke(item.startTime.orEmpty()) as String, item.startTime, false,
                    MutableStateFlow(reminderManager.getStoredMetadata().contains(ReminderManager.toMetadataString(
                        app.reminder2.TrackingParams(item.contentId.orEmpty(), item.startTime.orEmpty(), item.category.orEmpty())))),
                    data = item, isPrimeTime = false, startDate = item.startTime, trailerUrl = item.ixName, dayIndex = dayIndex
                )
            }
        }
        // with(DayOfWeek.MONDAY) moves to the Monday of the current ISO week, so on a Sunday it
        // goes back six days.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // mapOf keeps insertion order, so entry i pairs the i-th genreFilters key with Monday plus
        // i days; if Monday falls on the 10th, the numbers run 10 to 16, and they restart at 1
        // after a month end.
        dayListState.value = genreFilters.keys.mapIndexed { i, name -> app.result.Pair(monday.plusDays(i.toLong()).dayOfMonth.toString(), name) }
    }

    /** The guide day shown (an index into the day list); -1 until a day is picked or the default is stored. */
    @JvmField val selectedDayIndex = MutableStateFlow(-1)

    private val loadingState = MutableStateFlow(-1)
    val loadingFlow: StateFlow<Int> = loadingState.asStateFlow()

    override fun getFilterState(): AnalyticsTracker {
        return analyticsHelper
    }

    override fun reloadContent() {
    }

    /**
     * A single update writes the event and the add result together, so a collector never sees one
     * without the other.
     */
    override fun onAddContentResult(addContentUpdateState: AppUtils) {
        pageStateMutable.update {
            it.copy(
                event = GuideEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED,
                addUserContentUpdateState = addContentUpdateState
            )
        }
    }

    /**
     * Mirrors onAddContentResult for removals, writing the event and the remove result in one
     * update.
     */
    override fun onRemoveContentResult(removeResult: AppUtils) {
        pageStateMutable.update {
            it.copy(
                event = GuideEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
                removeContentUpdateState = removeResult
            )
        }
    }

    /**
     * Matches rows by both id and time, so a channel's other programmes keep their flags; rows
     * with a null reminderState are skipped, and nothing happens before setGuide has filled the
     * list.
     */
    fun setChannelReminder(channelId: String, time: String, isReminderOn: Boolean) {
        channelListFlow.value.forEach {
            if (it.id == channelId && it.time == time) {
                it.reminderState?.update { isReminderOn }
            }
        }
    }

    enum class GuideEvent {
        INITIAL,
        TV_GUIDE_RESPONSE_RECEIVED,
        LEAVED_PAGE,
        PAGE_LOADING,
        PAGE_LOADED,
        PAGE_ERROR,
        OPEN_VIDEO_SCREEN,
        OPEN_TOPIC_SCREEN,
        LATEST_TRAILER_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED
    }

    enum class ShareEvent {
        INITIAL,
        SHARE_LOADING
    }

    data class ShareState(val event: ShareEvent)

    /** The share state of the guide page; it starts at ShareEvent.INITIAL. */
    val shareEventState: StateFlow<ShareState> = MutableStateFlow(ShareState(ShareEvent.INITIAL))

    /** Sets the page event, keeping the other fields of the page state. */
    fun setPageEvent(event: GuideEvent) {
        /**
         * update recomputes the copy if another writer changed the state meanwhile, so concurrent
         * events don't overwrite each other's fields.
         */
        pageStateMutable.update { it.copy(event = event) }
    }

    /**
     * The keys, in this order, are the day names setGuide pairs with Monday through Sunday.
     */
    private val genreFilters = mapOf(
        "PZT" to "",
        "SAL" to "",
        "ÇAR" to "",
        "PER" to "",
        "CUM" to "",
        "CMT" to "",
        "PZR" to ""
    )
}
