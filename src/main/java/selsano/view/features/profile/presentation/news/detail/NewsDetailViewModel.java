/*
 * Keeps the news-detail screen's state in stateStore as a two-part PageState: the phase and a
 * value that starts at DefaultCategory. Views read it through the read-only stateAdapter wrapper,
 * while getState returns a separate events flow. The constructor stores its single use case and
 * builds both flows, and nothing here changes the state afterwards.
 */
package selsano.view.features.profile.presentation.news.detail;

import androidx.lifecycle.ViewModel;

import androidx.room.v_2;

import app.util.common.CommonUtils;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import app.ui.model.DefaultCategory;

import app.galvanix.stream.LoadingStateProvider;

public final class NewsDetailViewModel extends ViewModel implements LoadingStateProvider {

    /**
     * Same two phases as the news list; they are the first component of PageState, and the
     * constructor sets INITIAL.
     */
    public enum NewsDetailState {
        INITIAL,
        NEWS_RESPONSE_RECEIVED;

        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final v_2 newsDetailUseCase;

    public final kotlinx.coroutines.flow.MutableStateFlow events;
    public final kotlinx.coroutines.flow.MutableStateFlow stateStore;
    public final ReadOnlyStateFlow stateAdapter;

    public NewsDetailViewModel(v_2 newsDetailUseCase) {
        this.newsDetailUseCase = newsDetailUseCase;
        this.events = DataLayerHelper.createStateFlow(null, 3);
        // The second component starts as the DefaultCategory singleton.
        this.stateStore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(
                NewsDetailState.INITIAL,
                DefaultCategory.INSTANCE
        ));
        // Wraps stateStore directly, so readers observe its updates without gaining write access.
        this.stateAdapter = new ReadOnlyStateFlow(this.stateStore);
    }

    /**
     * The events flow is returned here, not the page state.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.events;
    }
}
