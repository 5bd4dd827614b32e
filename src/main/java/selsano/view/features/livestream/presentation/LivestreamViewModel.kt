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
import selsano.view.common.components.feature.ContentCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livestream.AddToList
import livestream.RemoveFromList
import result.ApiResult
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
 * Loads the TV guide for the live page and tracks add and remove results for the reminder list in
 * a single PageState.
 */
class LivestreamViewModel(
    firebaseAnalyticsHelper: v_2,
    typedHolder: TypedHolder,
    preferences: PreferencesStorage,
    val configProvider: f_2,
    private val crashlytics: d_2,
    private val tracker: AnalyticsTracker,
    savedStateHandle: SavedState,
    private val _savedState: SavedState,
    private val liveStreamApi: AppLogger,
    private val reminderManager: ReminderManager
) : BaseContentViewModel(

    firebaseAnalyticsHelper,typedHolder,preferences, tracker, savedStateHandle
){



    val userStore:PreferencesStorage = preferences
    /**
     * Names the response that last changed PageState, since the state holds fields for every
     * response at once.
     */
    enum class Event {
        INITIAL,
        LIVE_STREAM_RESPONSE_RECEIVED,
        CONTENT_DATA_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        LEAVED_PAGE,
    }

    /**
     * Passed to the guide request as its loading state and returned from getState.
     */
    val loadingState:MutableStateFlow<Any?> = DataLayerHelper.createStateFlow()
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

    override fun reloadContent() {

    }

    /**
     * Stays null until set from outside, and the follow button ignores clicks while it is null.
     */
    @JvmField
    var currentId: String? = null


    /**
     * Removes the id if the tracker already lists it under this filter, otherwise adds it.
     */
    fun toggleContent(filter: ListFilter, id: String) {
        if (tracker.contains(filter, id)) {
            removeContent(filter, id, RemoveFromList.toString())
        } else {
            addContent(filter, id, AddToList.toString())
        }
    }

    fun setItemSelected(
        id: String,
        selected: Boolean,
    ) {

        // Every item with this id is updated, and items with no selectedState are skipped.
        for (item in itemsList) {
            if (item.id == id) {
                item.selectedState?.update { selected }
            }
        }

    }
    val itemsList = ArrayList<ContentCardData>()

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
                is ApiResult.Failure -> {
                    // On failure, the error is kept in ErrorState.
                    pageState.update {
                        it.copy(
                            event = Event.LIVE_STREAM_RESPONSE_RECEIVED,
                            livestreamApiState = ErrorState(res.error),
                        )
                    }
                }

                is ApiResult.Success -> {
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
