/*
 * Home content page view model that keeps the page state in a MutableStateFlow of PageState with a
 * read-only view, a separate loading flow returned by getState, and the selected content type. The
 * two result callbacks replace the page state with a compare-and-set retry loop. reloadContent
 * launches a load coroutine for the current type and pending-refresh flag. The constructor also
 * reads a one-time notification popup preference and then clears it.
 */
package app.feed2;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;
import androidx.room.v_2;

import analytics.datalayer.DataLayerHelper;
import app.analytics.TypedHolder;
import app.callbacks.SavedState;
import a.AppUtils;
import app.core2.DeviceIdentity;
import app.model2.IdleState;
import app.prefs.PreferencesStorage;
import app.reminder2.ReminderManager;
import app.sections.AnalyticsTracker;
import app.util.common.CommonUtils;
import app.videoplayer.ContentSource;
import coroutines.CoroutineLauncher;

import flow.ReadOnlyStateFlow;
import selsano.view.common.components.feature.CodecAndPushHelper;

import kotlin.enums.EnumEntries;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContentViewModel extends BaseContentViewModel {
    public final CodecAndPushHelper codecAndPushHelper;
    public final ReminderManager reminderManager;
    public final DeviceIdentity deviceIdentity;
    public final ContentSource contentSource;
    public final SavedState featureFlags;
    public final AnalyticsTracker userLists;
    /**
     * Read by reloadContent when a load is launched; changing it later does not affect a load
     * already running.
     */
    public boolean hasPendingRefresh;
    public final PreferencesStorage preferencesStorage;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow loadingFlow;
    public final ReadOnlyStateFlow state;
    public final boolean shouldShowNotificationPopup;
    /**
     * Starts as ALL; each reloadContent loads whichever type is set at that moment.
     */
    public ContentType selectedType;
    public String providerValue;
    /** Provider id sent with the page request when the provider setting requires it; HomeFragment2 sets it. */
    public String providerId;

    /**
     * Marks what caused the latest page state change; the add and remove callbacks set the two
     * matching values.
     */
    public enum ViewState {
        INITIAL,
        CONTENT_DATA_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        USER_UPDATE_CONTENT_RESPONSE_RECEIVED,
        LEAVED_PAGE;

        /**
         * Built once from values(), so getEntries returns the same collection on every call.
         */
        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public ContentViewModel(ContentSource contentSource, TypedHolder typedHolder, CodecAndPushHelper codecAndPushHelper,
            v_2 database, SavedState savedState,
            AnalyticsTracker analyticsTracker, PreferencesStorage preferencesStorage, ReminderManager reminderManager,
            SavedState savedState2, DeviceIdentity deviceIdentity) {
        super(database, typedHolder, preferencesStorage, analyticsTracker, savedState);
        // Fails fast with NullPointerException on a null tracker, reminder manager or device
        // identity; the other arguments are not checked here.
        analyticsTracker.getClass();
        reminderManager.getClass();
        deviceIdentity.getClass();
        this.contentSource = contentSource;
        this.codecAndPushHelper = codecAndPushHelper;
        this.userLists = analyticsTracker;
        this.preferencesStorage = preferencesStorage;
        this.reminderManager = reminderManager;
        this.featureFlags = savedState2;
        this.deviceIdentity = deviceIdentity;
        SharedPreferences sharedPreferences = preferencesStorage.prefs;
        // Read before the flag is cleared below, so the first instance gets true when the key is
        // absent, later instances get false, and each keeps the value it read.
        this.shouldShowNotificationPopup = sharedPreferences.getBoolean("should_show_notification_popup", true);
        MutableStateFlow mutableStateFlowCreateStateFlow = DataLayerHelper.createStateFlow(null, 3);
        this.loadingFlow = mutableStateFlowCreateStateFlow;
        ViewState initial = ViewState.INITIAL;
        IdleState idleState = IdleState.instance;
        ContinueWatchingConfig continueWatchingConfig = ContinueWatchingConfig.defaultConfig;
        // The page starts in INITIAL with the idle instance and the default continue-watching
        // config in both config slots.
        MutableStateFlow mutableStateFlowCreateMutableStateFlow = StateFlowKt.MutableStateFlow(new PageState(initial, idleState, continueWatchingConfig, continueWatchingConfig));
        this.mutableState = mutableStateFlowCreateMutableStateFlow;
        // The read-only wrapper is built over the same flow, so observers see every value that is
        // set on mutableState.
        this.state = new ReadOnlyStateFlow(mutableStateFlowCreateMutableStateFlow);
        this.selectedType = ContentType.ALL;
        // The popup is offered only once.
        if (sharedPreferences.getBoolean("should_show_notification_popup", true)) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editorEdit.putBoolean("should_show_notification_popup", false);
            editorEdit.apply();
        }
    }

    @Override // app.feed2.BaseContentViewModel
    public final AnalyticsTracker getFilterState() {
        return this.userLists;
    }

    @Override // app.feed2.BaseContentViewModel
    public final void onAddContentResult(AppUtils appUtils) {
        PageState pageState;
        // Re-reads the state and retries whenever another writer changed it between getValue and
        // compareAndSet, so that concurrent update is not overwritten.
        do {
            pageState = (PageState) this.mutableState.getValue();
        } while (!this.mutableState.compareAndSet(pageState, PageState.copy(pageState, ViewState.USER_ADD_CONTENT_RESPONSE_RECEIVED, null, appUtils, null, 10)));
    }

    @Override // app.feed2.BaseContentViewModel
    public final void onRemoveContentResult(AppUtils appUtils) {
        // Same retry loop as the add callback, but it tags the state with the remove result
        // instead.
        PageState pageState;
        do {
            pageState = (PageState) this.mutableState.getValue();
        } while (!this.mutableState.compareAndSet(pageState, PageState.copy(pageState, ViewState.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, null, null, appUtils, 6)));
    }

    @Override // app.galvanix.stream.LoadingStateProvider
    public final MutableStateFlow getState() {
        return this.loadingFlow;
    }

    @Override // app.feed2.BaseContentViewModel
    public final void reloadContent() {
        // Both values are read before the launch, so the coroutine works with this snapshot even
        // if the fields change while it runs.
        ContentType contentType = this.selectedType;
        boolean z = this.hasPendingRefresh;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineLauncher.launch(scope, null, null, new ContentLoadCoroutine(contentType, this, z, false, null), 3);
    }
}
