/*
 * Screen model for the contracts page. It exposes a DataLayerHelper-built state flow through
 * LoadingStateProvider and a uiState flow that pairs a ContractsUiState phase with a loading
 * value. readOnlyState is built from uiState in the constructor and exposed alongside it.
 */
package selsano.view.features.contracts.presentation;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.util.common.CommonUtils;

import analytics.datalayer.DataLayerHelper;

import app.galvanix.stream.LoadingStateProvider;

import kotlin.enums.EnumEntries;

import messaging.support.ValueHolder;

import app.model2.IdleState;

public final class ContractsViewModel extends ViewModel implements LoadingStateProvider {
    public final ValueHolder valueHolder;
    public final MutableStateFlow state;
    /**
     * Raw MutableStateFlow, so readers must cast what they collect to PageState.
     */
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow readOnlyState;

    public ContractsViewModel(ValueHolder valueHolder) {
        this.valueHolder = valueHolder;
        state = DataLayerHelper.newMutableFlow(null, 3);
        // The page starts in INITIAL with IdleState.instance, so collectors always get a
        // non-null first value.
        uiState = StateFlowKt.MutableStateFlow(new PageState(ContractsUiState.INITIAL, IdleState.instance));
        // Must stay after the uiState assignment, since it takes that flow; moved earlier, the
        // constructor would not compile.
        readOnlyState = new ReadOnlyStateFlow(uiState);
    }

    @Override
    public final MutableStateFlow getState() {
        return state;
    }

    public enum ContractsUiState {
        INITIAL,
        CONTRACT_RESPONSE_RECEIVED;

        /**
         * Built once when the enum loads, so every getEntries call returns the same object.
         */
        private static final EnumEntries $ENTRIES = CommonUtils.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
