/*
 * Holds state for a series cast page. It keeps a loading-state flow returned by
 * LoadingStateProvider.getState and a page-state flow seeded with INITIAL and
 * InitialState.instance behind a ReadOnlyStateFlow. It also has two public mutable fields, showUrl
 * and contentStatus, which this class never changes after construction. The constructor stores the
 * ValueHolder, builds the flows and sets contentStatus to ARCHIVE.
 */
package selsano.view.features.seriesdetail.presentation.cast;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.content.ListType;
import app.galvanix.stream.LoadingStateProvider;
import app.model2.InitialState;

import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import messaging.support.ValueHolder;

public final class SeriesCastViewModel extends ViewModel implements LoadingStateProvider {
    public final ValueHolder castSource;
    /**
     * Set to ARCHIVE by the constructor, and nothing in this class reads it.
     */
    public ListType contentStatus;
    /** The show whose cast the page lists (CastFragmentData.showUrl). */
    public String showUrl = "";
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public SeriesCastViewModel(ValueHolder valueHolder) {
        this.castSource = valueHolder;
        this.state = DataLayerHelper.createStateFlow(null, 3);
        this.uiState = StateFlowKt.MutableStateFlow(new PageState(SeriesCastState.INITIAL, InitialState.instance));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
        this.contentStatus = ListType.ARCHIVE;
    }

    @Override // app.galvanix.stream.LoadingStateProvider
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.state;
    }

    /**
     * Only INITIAL is set in this class.
     */
    public enum SeriesCastState {
        INITIAL,
        CAST_DATA_RECEIVED,
        LEAVED_PAGE
    }
}
