/*
 * Keeps the news screen's state in stateStore as a two-part PageState: the phase and a category
 * value that starts at DefaultCategory. Views read it through the read-only stateAdapter wrapper,
 * while getState returns a separate events flow. The constructor takes only the news use case and
 * builds both flows.
 */
package selsano.view.features.profile.presentation.news;

import androidx.lifecycle.ViewModel;

import app.callbacks.SavedState;

import app.util.common.CommonUtils;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import app.galvanix.stream.LoadingStateProvider;

import app.ui.model.DefaultCategory;

public final class NewsViewModel extends ViewModel implements LoadingStateProvider {

    /**
     * Two phases held as the first component of PageState; only INITIAL is assigned here, by the
     * constructor.
     */
    public enum NewsState {
        INITIAL,
        NEWS_RESPONSE_RECEIVED;

        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final SavedState newsUseCase;

    public final kotlinx.coroutines.flow.MutableStateFlow events;
    public final kotlinx.coroutines.flow.MutableStateFlow stateStore;
    public final ReadOnlyStateFlow stateAdapter;

    public NewsViewModel(SavedState newsUseCase) {
        this.newsUseCase = newsUseCase;
        this.events = DataLayerHelper.createStateFlow(null, 3);
        // The second component starts as the DefaultCategory singleton.
        this.stateStore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(
                NewsState.INITIAL,
                DefaultCategory.INSTANCE
        ));
        // A read-only view over stateStore itself rather than a snapshot, so later values show
        // through.
        this.stateAdapter = new ReadOnlyStateFlow(this.stateStore);
    }

    /**
     * Returns events, not stateStore; page state is read through stateAdapter.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.events;
    }
}
