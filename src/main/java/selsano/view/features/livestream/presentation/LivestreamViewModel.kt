/*
 * Holds the live page's state in a MutableStateFlow that starts as INITIAL with InitialState.
 * loadLivestream fetches the TV guide through the repository behind liveStreamApi and stores
 * Success or ErrorState under LIVE_STREAM_RESPONSE_RECEIVED. Add and remove content results from
 * the base class are written into the same state with their own events, each update copying the
 * rest of the state. The fragment observes pageStateFlow, and reads currentId, userStore and
 * itemsList directly.
 */
package selsano.view.features.livestream.presentation

import androidx.lifecycle.viewModelScope
import androidx.room.v_2
import com.google.android.material.shape.f_2
import com.google.firebase.crashlytics.d_2
import app.feed2.BaseContentViewModel
import app.feed2.ContinueWatchingConfig
import a.AppUtils
import app.callbacks.AppLogger
import app.callbacks.SavedState
import analytics.datalayer.DataLayerHelper
import app.analytics.TypedHolder
import selsano.view.common.components.feature.GuideViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import app.reminder2.ReminderManager
import app.repository.MultiSourceRepository
import app.prefs.PreferencesStorage
import app.uimodel.ErrorState
import app.uimodel.GuideUiModel
import app.uimodel.InitialState
import app.uimodel.Success
import app.sections.AnalyticsTracker
import app.sections.ListFilter

/**
 * The tracker goes to the base class and is also kept here for getFilterState and toggleContent.
 */
class LivestreamViewModel(
    firebaseAnalyticsHelper: v_2,
    typedHolder: TypedHolder,
    preferences: PreferencesStorage,
    val configProvider: f_2,
    @JvmField val crashlytics: d_2,
    private val tracker: AnalyticsTracker,
    savedStateHandle: SavedState,
    private val _savedState: SavedState,
    private val liveStreamApi: AppLogger,
    private val reminderManager: ReminderManager
) : BaseContentViewModel(

    firebaseAnalyticsHelper,typedHolder,preferences, tracker, savedStateHandle
){
    /** The session LivestreamClickListener asks whether the user is signed in. */
    val preferencesStorage: PreferencesStorage = preferences




    /**
     * Same object as preferencesStorage; the fragment asks it for a token to fill IS_LOGIN.
     */
    val userStore:PreferencesStorage = preferences

    /** The reminder store, as app.livestream.actions.LivestreamLogAction reads it. */
    @JvmField val reminderStore: ReminderManager = reminderManager
    /**
     * Records which update produced the latest state. The fragment branches only on INITIAL.
     */
    enum class Event {
        INITIAL,
        LIVE_STREAM_RESPONSE_RECEIVED,
        CONTENT_DATA_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        LEAVED_PAGE,
    }

    @Suppress("UNCHECKED_CAST")
    val loadingState:MutableStateFlow<Any?> = DataLayerHelper.createStateFlow() as MutableStateFlow<Any?>
    /**
     * Public and mutable so the fragment can write LEAVED_PAGE; every other write comes from this
     * class.
     */
    val pageState = MutableStateFlow<PageState>(
        PageState(
            event = Event.INITIAL,
            livestreamApiState = InitialState.INSTANCE,
            addUserContentUpdateState = ContinueWatchingConfig,
            removeContentUpdateState = ContinueWatchingConfig,
        ),
    )
    val pageStateFlow: StateFlow<PageState> = pageState.asStateFlow()

    override fun getState(): MutableStateFlow<Any?> {
        return loadingState
    }

    override fun getFilterState(): AnalyticsTracker {
        return tracker
    }



    /**
     * Only the add result and event change; livestreamApiState keeps its value, so the fragment's
     * Success branch runs again.
     */
    override fun onAddContentResult(state: AppUtils) {
        pageState.update {
            it.copy(
                event = Event.USER_ADD_CONTENT_RESPONSE_RECEIVED,
                addUserContentUpdateState = state,
            )
        }
    }

    override fun onRemoveContentResult(state: AppUtils) {
        pageState.update {
            it.copy(
                event = Event.USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
                removeContentUpdateState = state,
            )
        }
    }

    /**
     * Intentionally empty; reloading goes through loadLivestream instead.
     */
    override fun reloadContent() {

    }

    /**
     * Starts null, and the follow button does nothing until it is assigned.
     */
    @JvmField
    var currentId: String? = null


    /**
     * Removes the id if the tracker already lists it under this filter, otherwise adds it; the
     * update is reported from this page.
     */
    fun toggleContent(filter: ListFilter, id: String) {
        if (tracker.contains(filter, id)) {
            fetchAndUpdate(filter, id, "LivestreamFragment")
        } else {
            updateStatus(filter, id, "LivestreamFragment")
        }
    }

    fun setItemSelected(
        id: String,
        selected: Boolean,
    ) {

        // Every guide row with this id is updated, and rows with no reminder state are skipped.
        for (item in itemsList) {
            if (item.id == id) {
                // The reminder value is replaced with selected whatever it held before.
                item.reminderState?.update { selected }
            }
        }

    }
    /**
     * Starts empty; while empty, setItemSelected changes nothing.
     */
    val itemsList = ArrayList<GuideViewData>()

    /**
     * Each call launches a new request in viewModelScope. Repeated calls can overlap, and the last
     * one to finish sets the state.
     */
    fun loadLivestream() {
        viewModelScope.launch {
            when (
                val res = (liveStreamApi.delegate as MultiSourceRepository).getTvGuide(
                    loadingState,
                    true,
                    "LivestreamFragment",
                    true,
                )
            ) {
                is Failure -> {
                    // The guide state is replaced, so the fragment's ErrorState branch shows the
                    // retry view.
                    pageState.update {
                        it.copy(
                            event = Event.LIVE_STREAM_RESPONSE_RECEIVED,
                            livestreamApiState = ErrorState(res.error),
                        )
                    }
                }

                is result.Success -> {
                    // The result data is cast to GuideUiModel before being wrapped in Success.
                    pageState.update {
                        it.copy(
                            event = Event.LIVE_STREAM_RESPONSE_RECEIVED,
                            livestreamApiState = Success(res.data as GuideUiModel),
                        )
                    }
                }
            }
        }
    }

}
