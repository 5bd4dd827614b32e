/*
 * Keeps the explore screen state for two follow actions and hands the shared tracker to the base
 * class. Add and remove results arrive through onAddContentResult and onRemoveContentResult. Each
 * one first flips the followed flag on a ShortPageViewData carried by a successful result. It then
 * swaps uiState for a PageState copy tagged with the matching ExploreEvent, with the raw result in
 * the add or remove slot. The explore API state, the dynamic filter state and the opposite update
 * slot carry over unchanged, so an add never erases a remove result.
 */
package selsano.view.features.dshortexplore.presentation;

import androidx.room.v_2;

import app.analytics.TypedHolder;

import app.callbacks.SavedState;

import kotlin.collections.EmptyList;
import app.util.common.CommonUtils;

import app.content.SortOrder;

import kotlin.NotImplementedError;

import analytics.datalayer.DataLayerHelper;

import app.core2.DeviceIdentity;

import kotlin.enums.EnumEntries;

import a.AppUtils;



import java.util.List;

import selsano.view.common.components.feature.ContentActions;
import selsano.view.common.components.feature.ShortPageViewData;

import app.prefs.PreferencesStorage;

import navigation.DeferredProvider;


import messaging.support.ValueHolder;

import app.sections.AnalyticsTracker;

import app.feed2.ContinueWatchingConfig;

import app.feed2.BaseContentViewModel;
import app.feed2.ContentSuccess;
import app.model2.InitialState;

/**
 * Holds the explore screen state. Follow changes are published as new PageState values
 * through uiState, while getState hands out the separate loadingFlow.
 */
public final class ExploreViewModel extends BaseContentViewModel
{
    public final DeviceIdentity deviceIdentity;
    public final AnalyticsTracker userLists;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow uiState;
    /**
     * Starts as the shared empty list rather than null.
     */
    public List items;
    public final SortOrder sortOrder;
    public final ValueHolder contentRepository;
    public final v_2 database2;
    public final kotlin.Lazy lazyState;
    /**
     * -1 is not a valid list index, so nothing counts as selected until this is set.
     */
    public int selectedIndex;

    /**
     * Tags which update produced the current PageState. ExplorePresentationSwitchMap numbers these
     * by ordinal() at load, so reordering them is harmless, but a new constant needs its own entry
     * there or its slot stays 0.
     */
    public enum ExploreEvent {
        INITIAL,
        GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED,
        GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED;

        /**
         * Built once from values() and shared by every getEntries call.
         */
        private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries()
        {
            return entries;
        }
    }

    public ExploreViewModel(ValueHolder contentRepository, v_2 database2, DeviceIdentity deviceIdentity, PreferencesStorage preferencesStorage, TypedHolder typedValue, v_2 config, SavedState providerType, AnalyticsTracker userLists)
    {
        // userLists goes both to the base class and to a field here, which getFilterState returns.
        super(config, typedValue, preferencesStorage, userLists, providerType);
        this.contentRepository = contentRepository;
        this.database2 = database2;
        this.deviceIdentity = deviceIdentity;
        this.userLists = userLists;
        this.loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        this.selectedIndex = -1;
        this.sortOrder = SortOrder.START_DATE_NEW_TO_OLD;
        this.lazyState = kotlin.LazyKt.lazy(new DeferredProvider(4));
        this.items = EmptyList.INSTANCE;
        InitialState initialState = InitialState.instance;
        // PageState slots in order: event, explore API state, dynamic filter state, remove update
        // state, add update state. All start as InitialState except the filter slot, which starts
        // as ContinueWatchingConfig.DEFAULT.
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(ExploreEvent.INITIAL, initialState, ContinueWatchingConfig.DEFAULT, initialState, initialState));
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState()
    {
        return loadingFlow;
    }

    @Override
    public final AnalyticsTracker getFilterState()
    {
        return userLists;
    }

    @Override
    public final void onAddContentResult(AppUtils action)
    {
        // Any action that is not a ContentSuccess, including null because instanceof is false on
        // null, leaves the view data untouched but is still published below in the add slot.
        ContentSuccess successState;
        if (action instanceof ContentSuccess) {
            successState = (ContentSuccess) action;
        } else {
            successState = null;
        }
        ContentActions viewState;
        if (successState != null) {
            viewState = successState.getViewState();
        } else {
            viewState = null;
        }
        ShortPageViewData shortPage = null;
        // Only a view state that is a ShortPageViewData has a followed flag to set; other
        // ContentActions pass through unchanged.
        if (viewState instanceof ShortPageViewData) {
            shortPage = (ShortPageViewData) viewState;
        }
        if (shortPage != null) {
            // The flag is set before the new state is published, so a collector reacting to
            // USER_ADD_CONTENT_RESPONSE_RECEIVED already sees the item as followed.
            shortPage.setFollowed(true);
        }
        // The loop rereads the value on each pass. If a remove result lands between getValue and
        // compareAndSet, the swap fails and the copy is rebuilt from the newer state, so that
        // remove result is kept instead of overwritten.
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object currentValue;
        // Retry until the state is swapped atomically
        do {
            stateFlow = this.uiState;
            currentValue = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(currentValue, ((PageState) currentValue).copy(ExploreEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED,
                ((PageState) currentValue).getGalvaNixExploreApiState(), ((PageState) currentValue).getGalvaNixDynamicFilterApiState(),
                ((PageState) currentValue).getRemoveContentUpdateState(), action)));
    }

    @Override
    public final void onRemoveContentResult(AppUtils action)
    {
        // Mirror of onAddContentResult: the action lands in the fourth (remove) slot and the
        // current add slot is carried over.
        ContentSuccess successState;
        if (action instanceof ContentSuccess) {
            successState = (ContentSuccess) action;
        } else {
            successState = null;
        }
        ContentActions viewState;
        if (successState != null) {
            viewState = successState.getViewState();
        } else {
            viewState = null;
        }
        ShortPageViewData shortPage = null;
        if (viewState instanceof ShortPageViewData) {
            shortPage = (ShortPageViewData) viewState;
        }
        if (shortPage != null) {
            // Cleared before publishing, for the same ordering reason as in onAddContentResult.
            shortPage.setFollowed(false);
        }
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object currentValue;
        // Retry until the state is swapped atomically
        do {
            stateFlow = this.uiState;
            currentValue = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(currentValue, ((PageState) currentValue).copy(ExploreEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
                ((PageState) currentValue).getGalvaNixExploreApiState(), ((PageState) currentValue).getGalvaNixDynamicFilterApiState(),
                action, ((PageState) currentValue).getAddUserContentUpdateState())));
    }

    @Override
    public final void reloadContent()
    {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
