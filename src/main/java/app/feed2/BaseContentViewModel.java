/*
 * Base view model for content screens that stores its injected storage and tracker objects and
 * starts coroutines in the view model scope to update or fetch the status of one item. Subclasses
 * supply the add and remove result callbacks and reloadContent. refreshContent reads the ready
 * flags of the three lists through getFilterState and either reloads at once or launches a
 * coroutine first. The launch methods return at once and do not wait for their coroutine.
 */
package app.feed2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.y0_2;
import androidx.room.v_2;

import app.analytics.TypedHolder;
import app.callbacks.SavedState;
import a.AppUtils;
import app.galvanix.stream.LoadingState;
import app.galvanix.stream.LoadingStateProvider;
import app.prefs.PreferencesStorage;
import app.sections.AnalyticsTracker;
import app.sections.ListFilter;
import coroutines.CoroutineLauncher;

import selsano.view.common.components.feature.ContentActions;
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseContentViewModel extends ViewModel implements LoadingStateProvider {
    public final AnalyticsTracker filterState;
    public final PreferencesStorage repository;
    public final TypedHolder dataStore;
    public final v_2 database;
    public final SavedState tracker;

    public BaseContentViewModel(v_2 database, TypedHolder typedHolder, PreferencesStorage preferencesStorage,
            AnalyticsTracker analyticsTracker, SavedState savedState) {
        // Each getClass call throws NullPointerException at once when that argument is null, so a
        // missing dependency fails here and not at first use.
        analyticsTracker.getClass();
        preferencesStorage.getClass();
        typedHolder.getClass();
        database.getClass();
        savedState.getClass();
        this.filterState = analyticsTracker;
        this.repository = preferencesStorage;
        this.dataStore = typedHolder;
        this.database = database;
        this.tracker = savedState;
        StateFlowKt.MutableStateFlow(new LoadingState(null, 3));
    }

    public abstract void onAddContentResult(AppUtils appUtils);

    public abstract void onRemoveContentResult(AppUtils appUtils);

    public abstract void reloadContent();

    /**
     * Starts the y0_2 coroutine in this view model's scope with the item id str, the filter, str2
     * and the item actions, which may be null; unlike launchGalvaNixUpdate it checks no argument
     * for null first.
     */
    public static void launchStatusUpdate(BaseContentViewModel baseContentViewModel, ListFilter listFilter, String str,
            ContentActions contentActions, String str2) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(baseContentViewModel);
        CoroutineLauncher.launch(scope, null, null, new y0_2(baseContentViewModel, str, null, listFilter, str2, contentActions, null), 3);
    }

    /**
     * Launches a ContentActionCoroutine that carries the request object, the id, the filter, str2,
     * a true flag and the nullable bool; the view model and the filter must be non-null.
     */
    public static void launchGalvaNixUpdate(BaseContentViewModel baseContentViewModel, ListFilter listFilter, String str,
            UserGalvaNixRequestDto userGalvaNixRequestDto, Boolean bool, String str2) {
        baseContentViewModel.getClass();
        listFilter.getClass();
        CoroutineScope scope = ViewModelKt.getViewModelScope(baseContentViewModel);
        CoroutineLauncher.launch(scope, null, null, new ContentActionCoroutine(baseContentViewModel, userGalvaNixRequestDto, str, listFilter, str2, true, null, bool, null), 3);
    }

    /**
     * All three arguments must be non-null; the item is known only by its id, so no item actions
     * are passed on.
     */
    public final void updateStatus(ListFilter listFilter, String str, String str2) {
        listFilter.getClass();
        str.getClass();
        str2.getClass();
        launchStatusUpdate(this, listFilter, str, null, str2);
    }

    /**
     * Takes the id from the item actions and passes the actions along too; str is not checked and
     * may be null.
     */
    public final void updateStatusForItem(ListFilter listFilter, ContentActions contentActions, String str) {
        listFilter.getClass();
        contentActions.getClass();
        launchStatusUpdate(this, listFilter, contentActions.getId(), contentActions, str);
    }

    /**
     * When any of the saved, follow and remaining lists is not ready, str and z go to a
     * ContentActionCoroutine; on the ready path they are ignored.
     */
    public final void refreshContent(String str, boolean z) {
        AnalyticsTracker analyticsTracker = getFilterState();
        // Everything is ready already: just reload.
        if (analyticsTracker.savedList.ready && analyticsTracker.followList.ready && analyticsTracker.remainingList.ready) {
            reloadContent();
            return;
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineLauncher.launch(scope, null, null, new ContentActionCoroutine(this, str, z, null), 3);
    }

    /**
     * refreshContent reads the ready flags through this method and not through the field, so an
     * override changes which tracker is checked.
     */
    public AnalyticsTracker getFilterState() {
        return filterState;
    }

    /**
     * Launches a ContentStatusCoroutine with no item actions; the filter and both strings must be
     * non-null.
     */
    public final void fetchAndUpdate(ListFilter listFilter, String str, String str2) {
        listFilter.getClass();
        str.getClass();
        str2.getClass();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineLauncher.launch(scope, null, null, new ContentStatusCoroutine(this, str, listFilter, str2, null, null), 3);
    }

    /**
     * Same status fetch as fetchAndUpdate, but the id comes from the item actions, which are
     * passed too; str is unchecked.
     */
    public final void fetchAndUpdateItem(ListFilter listFilter, ContentActions contentActions, String str) {
        listFilter.getClass();
        contentActions.getClass();
        String id = contentActions.getId();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineLauncher.launch(scope, null, null, new ContentStatusCoroutine(this, id, listFilter, str, contentActions, null), 3);
    }
}
