/*
 * Screen model for the applications list that exposes two flows. state is built by DataLayerHelper
 * and returned through the LoadingStateProvider contract, and uiState pairs a ListState phase with
 * a loading value. The saved state passed in is held in a final field.
 */
package selsano.view.features.applications.presentation;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.callbacks.SavedState;

import app.util.common.CommonUtils;

import analytics.datalayer.DataLayerHelper;

import app.galvanix.stream.LoadingStateProvider;

import kotlin.enums.EnumEntries;

import app.shorts.model.LoadingState;

public final class ApplicationsViewModel extends ViewModel implements LoadingStateProvider {
    public final SavedState savedState;
    /**
     * Raw MutableStateFlow with no type argument, so readers must cast the values they collect.
     */
    public final MutableStateFlow state;

    // Uygulama listesi için UI state
    public final MutableStateFlow<ApplicationsUiState> uiState;

    public ApplicationsViewModel(SavedState savedState) {
        this.savedState = savedState;
        state = DataLayerHelper.newMutableFlow(null, 3);
        // The list starts in INITIAL with LoadingState.INSTANCE, so collectors always get a
        // non-null first value.
        uiState = StateFlowKt.MutableStateFlow(new ApplicationsUiState(ListState.INITIAL, LoadingState.INSTANCE));
    }

    @Override
    public final MutableStateFlow getState() {
        return state;
    }

    public enum ListState {
        INITIAL,
        GET_APPLICATIONS_RESPONSE_RECEIVED;

        /**
         * Built once when the enum loads, so every getEntries call returns the same object.
         */
        private static final EnumEntries $ENTRIES = CommonUtils.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
