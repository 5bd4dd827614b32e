/*
 * View model for the master page that loads either a single content detail or a list of contents,
 * depending on whether detailUrl is set. Loading runs in coroutine blocks launched on the view
 * model scope. Each block is built with this instance, so it can read and update public fields
 * such as items, itemOffset and the page-state flow. Page state lives in mutableState and is
 * exposed read-only through state, while the overridden getState hands out the separate
 * loadingFlow.
 */
package selsano.view.features.masterpage.presentation;

import app.analytics.TypedHolder;

import androidx.lifecycle.ViewModelKt;
import androidx.room.v_2;

import app.callbacks.SavedState;

import analytics.datalayer.DataLayerHelper;

import coroutines.CoroutineLauncher;

import app.feed2.BaseContentViewModel;

import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;

import selsano.view.common.components.feature.CodecAndPushHelper;

import app.model2.ApiState;
import app.model2.DynamicFilterType;
import app.model2.InitialState;

import app.prefs.PreferencesStorage;

import app.sections.AnalyticsTracker;

import messaging.support.ValueHolder;

import a.AppUtils;

import app.videoplayer.ContentSource;

public final class MasterPageViewModel extends BaseContentViewModel {

    public final ValueHolder contentRepository;
    public final ContentSource dataSource;
    public final CodecAndPushHelper featureHandler;
    public final boolean hasSession;
    public final MutableStateFlow mutableState;
    public String contentId;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;
    public final ReadOnlyStateFlow state;
    /**
     * Paging fields: itemOffset starts at zero, pageSize is fixed at ten and items begins as an
     * empty list; the load blocks reach them through the instance they receive.
     */
    public int itemOffset;
    public final int pageSize;
    public final ArrayList items;
    public DynamicFilterType dynamicFilterType;
    /**
     * When non-null, loadContent loads the detail instead of the content list; it starts null.
     */
    public String detailUrl;
    public final AnalyticsTracker dispatcher;
    /** Sent with every page request; MasterPageFragment sets it. */
    public String screenName = "";

    public MasterPageViewModel(PreferencesStorage preferences, ValueHolder contentRepository, ContentSource dataSource,
            TypedHolder typedHolder, v_2 roomHelper, SavedState savedState, CodecAndPushHelper featureHandler,
            AnalyticsTracker dispatcher) {
        super(roomHelper, typedHolder, preferences, dispatcher, savedState);
        this.contentRepository = contentRepository;
        this.dataSource = dataSource;
        this.featureHandler = featureHandler;
        this.dispatcher = dispatcher;
        // loadingFlow is what getStateFlow exposes. It is separate from mutableState.
        loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        MasterPageState initialPageState = MasterPageState.INITIAL;
        ApiState apiState = ApiState.DEFAULT;
        com.bumptech.glide.f_2 dataLayer = app.state.error.InitialState.INSTANCE;
        InitialState initialState = InitialState.instance;
        // The page starts in INITIAL with the default API state and the two initial-state
        // singletons, so observers of state see a value before any load finishes.
        mutableState = StateFlowKt.MutableStateFlow(new PageState(initialPageState, apiState, initialState, dataLayer));
        state = new ReadOnlyStateFlow(mutableState);
        // Read once here; being final, it does not follow a later login or logout.
        hasSession = preferences.hasSession();
        pageSize = 10;
        items = new ArrayList<>();
        dynamicFilterType = DynamicFilterType.NONE;
    }

    /**
     * Returns loadingFlow, not mutableState. Observers of page state use the state field.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return loadingFlow;
    }

    /** The page state the loaders update. */
    public final MutableStateFlow<PageState> get_uiState() {
        return mutableState;
    }

    /** The read-only page state MasterPageFragment observes. */
    public final ReadOnlyStateFlow getUiState() {
        return state;
    }

    @Override
    public final AnalyticsTracker getFilterState() {
        // Returns the analytics tracker passed to the constructor, the same one also handed to the
        // base class.
        return dispatcher;
    }

    @Override
    public final void onAddContentResult(AppUtils result) {
    }

    @Override
    public final void onRemoveContentResult(AppUtils result) {
    }

    @Override
    public final void reloadContent() {
        // A reload takes the same detail-or-list branch as the first load, based on the current
        // detailUrl.
        loadContent();
    }

    public final void loadContent() {
        if (detailUrl != null) {
            CoroutineLauncher.q(ViewModelKt.getViewModelScope(this), null, null, new LoadDetailBlock(this, null), 3);
            return;
        }
        CoroutineLauncher.q(ViewModelKt.getViewModelScope(this), null, null, new LoadContentsBlock(this, null), 3);
    }

    /**
     * Stages of the page; INITIAL is the value the constructor puts in mutableState.
     */
    public enum MasterPageState {
        INITIAL,
        ALL_CONTENTS_RECEIVED,
        CONTENT_DETAIL_RECEIVED,
        DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
        LEAVED_PAGE;
    }
}
