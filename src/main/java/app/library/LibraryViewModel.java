/*
 * View model for the library screen, built on BaseContentViewModel. It keeps three flows: uiState
 * for loading; mutableState, holding a PageState of load phase plus the latest remove-content
 * status and exposed read-only through readOnlyState; and libraryState, a counter that changes on
 * each reload. Remove results move the phase to USER_REMOVE_CONTENT_RESPONSE_RECEIVED with their
 * status. Add results change nothing. reloadContent resets the phase to INITIAL while keeping the
 * last status.
 */
package app.library;

import a.AppUtils;

import androidx.room.v_2;

import app.analytics.TypedHolder;

import app.prefs.PreferencesStorage;

import app.sections.AnalyticsTracker;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.callbacks.SavedState;

import app.util.common.CommonUtils;

import app.feed2.BaseContentViewModel;
import app.feed2.ContinueWatchingConfig;

import app.galvanix.stream.LoadingState;

import kotlin.enums.EnumEntries;

public final class LibraryViewModel extends BaseContentViewModel {
  public final AnalyticsTracker filterState;
  public final MutableStateFlow uiState;
  public final MutableStateFlow mutableState;
  public final ReadOnlyStateFlow readOnlyState;
  /** The library screen's sections: a new value each time the user's lists are (re)loaded. */
  public final MutableStateFlow libraryState = StateFlowKt.MutableStateFlow(0);

  public LibraryViewModel(
      v_2 pagerRepository,
      TypedHolder repository,
      PreferencesStorage preferences,
      AnalyticsTracker filterState,
      SavedState savedStateHandle) {
    super(pagerRepository, repository, preferences, filterState, savedStateHandle);
    this.filterState = filterState;
    preferences.load();
    this.uiState = StateFlowKt.MutableStateFlow(new LoadingState(null, 3));
    this.mutableState =
        StateFlowKt.MutableStateFlow(
            new PageState(LoadPhase.INITIAL, ContinueWatchingConfig.INITIAL_STATUS));
    // readOnlyState is built over this same mutableState, so it reports the changes updateState
    // makes.
    this.readOnlyState = new ReadOnlyStateFlow(this.mutableState);
  }

  public final MutableStateFlow getUiState() {
    return this.uiState;
  }

  /** The loading flow LoadingStateProvider asks for (the same uiState). */
  @Override
  public final MutableStateFlow getState() {
    return this.uiState;
  }

  @Override
  public final AnalyticsTracker getFilterState() {
    return this.filterState;
  }

  @Override
  public final void onAddContentResult(AppUtils operationStatus) {}

  @Override
  public final void onRemoveContentResult(AppUtils operationStatus) {
    updateState(LoadPhase.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, operationStatus);
  }

  @Override
  public final void reloadContent() {
    updateState(LoadPhase.INITIAL, null);
    // The phase is reset first, so anything reacting to the counter already sees INITIAL. The
    // counter starts at 0 and becomes 1 on the first reload and 2 on the next. A StateFlow ignores
    // a value equal to the current one, so a fresh number makes sure collectors are notified.
    this.libraryState.setValue(((Integer) this.libraryState.getValue()) + 1);
  }

  public final MutableStateFlow getLibraryState() {
    return this.libraryState;
  }

  /** The sections of the library screen from the user's lists (continue watching, follows, saved). */
  public final LibraryData getLibraryData() {
    // A new LibraryData is built on every call from the current filter state; nothing is cached.
    return new LibraryData(getFilterState());
  }

  /** Loads the user's lists (when not yet loaded) for the named screen, then reloads the sections. */
  public final void loadUserLists(String screenName, boolean reload) {
    refreshContent(screenName, reload);
  }

  // Retries until the compare-and-set succeeds; a null status keeps the current one.
  public final void updateState(LoadPhase newState, AppUtils removeContentUpdateState) {
    MutableStateFlow mutableStateFlow;
    while (true) {
      mutableStateFlow = this.mutableState;
      PageState pageState = (PageState) mutableStateFlow.getValue();
      AppUtils status;
      if (removeContentUpdateState == null) {
        status = pageState.removeContentUpdateState;
      } else {
        status = removeContentUpdateState;
      }
      // The compare-and-set succeeds only if no other writer replaced the value since it was read;
      // otherwise the loop reads it again. Example: with (USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
      // s) stored, updateState(INITIAL, null) stores (INITIAL, s).
      if (mutableStateFlow.compareAndSet(pageState, new PageState(newState, status))) {
        break;
      }
    }
  }

  public enum LoadPhase {
    INITIAL,
    USER_REMOVE_CONTENT_RESPONSE_RECEIVED;

    /**
     * Built once when the enum is initialized, so getEntries returns the same object on every
     * call.
     */
    private static final EnumEntries ENTRIES =
        CommonUtils.newEnumBuffer(values());

    public static EnumEntries getEntries() {
      return ENTRIES;
    }
  }
}
