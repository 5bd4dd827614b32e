/*
 * View model in the norvilor package that handles add-content and remove-content results through
 * overrides of BaseContentViewModel. Page state lives in stateFlow as a PageState holding the last
 * event, a dynamic filter state, the last remove result and the last add result. Each result
 * callback first sets the followed flag on a successful ShortPageViewData. It then swaps in a
 * copied PageState that records the result under its event type. Of the seven constructor
 * collaborators, five are handed straight to the base class.
 */
package selsano.view.features.norvilor.presentation;

import app.analytics.TypedHolder;

import androidx.room.v_2;

import app.callbacks.SavedState;

import app.content.SortOption;
import app.content.SortOrder;

import analytics.datalayer.DataLayerHelper;

import app.feed2.BaseContentViewModel;
import app.feed2.ContentSuccess;
import app.feed2.ContinueWatchingConfig;


import selsano.view.common.components.feature.ContentActions;
import selsano.view.common.components.feature.ShortPageViewData;
import selsano.view.common.components.feature.ShortPlayerPageListData;

import kotlin.NotImplementedError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import app.core2.DeviceIdentity;

import app.model2.InitialState;

import app.prefs.PreferencesStorage;

import app.sections.AnalyticsTracker;

import a.AppUtils;

public final class NorviLorViewModel extends BaseContentViewModel {

    // Event types
    public enum ViewEvent {
        INITIAL,
        GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED;
    }

    public final v_2 dataSource;
    public final DeviceIdentity deviceIdentity;
    public final SortOrder sortOrder;
    /**
     * Created lazily, so ShortPlayerPageListData is constructed on first access of the value
     * rather than with the view model.
     */
    public final kotlin.Lazy<ShortPlayerPageListData> listStore;
    /**
     * Holds the PageState. It starts with the INITIAL event and shared singleton instances in its
     * three state slots, and the result callbacks change it through compare-and-set loops.
     */
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow loadingFlow;
    public final AnalyticsTracker userLists;
    public int lastWatchedEpisode;

    public NorviLorViewModel(
            v_2 getNorviLorUseCase,
            DeviceIdentity deviceIdentity,
            PreferencesStorage addContentUseCase,
            TypedHolder removeContentUseCase,
            v_2 getAddAddUseCase,
            SavedState removeAndAddContentUseCase,
            AnalyticsTracker userLists
    ) {
        // The user lists go to the base class and are also kept in userLists, which getFilterState
        // returns.
        super(getAddAddUseCase, removeContentUseCase, addContentUseCase, userLists, removeAndAddContentUseCase);
        // The first constructor argument is kept as dataSource and, like deviceIdentity, is not
        // passed to the base class.
        dataSource = getNorviLorUseCase;
        this.deviceIdentity = deviceIdentity;
        this.userLists = userLists;
        loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        // touches the companion so the sort option class is initialized
        kotlin.enums.EnumEntries sortOptionEntries = SortOption.getEntries();
        // Sort order is set to NEW_TO_OLD at construction and, being final, cannot change
        // afterwards.
        sortOrder = SortOrder.NEW_TO_OLD;
        listStore = kotlin.LazyKt.lazy(ShortPlayerPageListData::new);
        // PageState slots, in order: event, dynamic filter state, remove-content state,
        // add-content state; the result callbacks rely on this order when copying.
        stateFlow = StateFlowKt.MutableStateFlow(new PageState(ViewEvent.INITIAL, InitialState.instance, ContinueWatchingConfig.instance, ContinueWatchingConfig.instance));
    }

    @Override
    public final MutableStateFlow getState() {
        // Observers of getState receive loadingFlow; the PageState in stateFlow is reached through
        // the field itself.
        return this.loadingFlow;
    }

    @Override
    public final AnalyticsTracker getFilterState() {
        return this.userLists;
    }

    @Override
    public final void onAddContentResult(AppUtils addContentAction) {
        Object candidate;
        if (addContentAction instanceof ContentSuccess) {
            candidate = addContentAction;
        } else {
            candidate = null;
        }

        ContentSuccess success = (ContentSuccess) candidate;
        ContentActions addResult;
        if (success != null) {
            addResult = success.getViewState();
        } else {
            addResult = null;
        }

        // Any non-success result, or a success whose view state is not ShortPageViewData, skips
        // the flag change but is still recorded below.
        ShortPageViewData contentState = (ShortPageViewData) ((addResult instanceof ShortPageViewData) ? addResult : null);

        if (contentState != null) {
            contentState.setFollowed(true);
        }

        // retry until the state update is applied atomically
        while (true) {
            MutableStateFlow flow = this.stateFlow;
            Object current = flow.getValue();
            PageState state = (PageState) current;
            // The add result replaces the fourth slot, while the filter and remove states are
            // carried over from the value just read.
            PageState updated = state.copy(ViewEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED,
                    state.getDynamicFilterApiState(), state.getRemoveContentUpdateState(),
                    addContentAction);
            // If another update landed after getValue, compareAndSet fails and the loop rebuilds
            // the copy from the newer state, so neither update is lost.
            if (flow.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    @Override
    public final void onRemoveContentResult(AppUtils remove) {
        Object candidate;
        boolean isFollowed = false;
        if (remove instanceof ContentSuccess) {
            candidate = remove;
        } else {
            candidate = null;
        }

        ContentSuccess success = (ContentSuccess) candidate;
        ContentActions removeContentItem;
        if (success != null) {
            removeContentItem = success.getViewState();
        } else {
            removeContentItem = null;
        }

        ShortPageViewData contentState = (ShortPageViewData) ((removeContentItem instanceof ShortPageViewData) ? removeContentItem
                : null);

        if (contentState != null) {
            // isFollowed is always false here, the opposite of the true set by the add callback.
            contentState.setFollowed(isFollowed);
        }

        // retry until the state update is applied atomically
        while (true) {
            MutableStateFlow flow = this.stateFlow;
            Object current = flow.getValue();
            PageState state = (PageState) current;
            // The remove result fills the third slot, and the add state in the fourth slot is
            // kept.
            PageState updated = state.copy(ViewEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
                    state.getDynamicFilterApiState(), remove, state.getAddUserContentUpdateState());
            if (flow.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    @Override
    public final void reloadContent() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
