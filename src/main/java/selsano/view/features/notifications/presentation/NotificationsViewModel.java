/*
 * Holds two state flows for a notifications screen. The constructor stores the preferences
 * storage, notifications source and tracker, then builds both flows. The general state flow is
 * exposed through getState to satisfy LoadingStateProvider. The UI state flow starts as a
 * PageState that pairs INITIAL with InitialState.INSTANCE, and uiState wraps it for outside
 * readers.
 */
package selsano.view.features.notifications.presentation;

import androidx.lifecycle.ViewModel;
import androidx.room.v_2;

import analytics.datalayer.DataLayerHelper;

import flow.ReadOnlyStateFlow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import notification.ui.InitialState;

import app.playerbridge.PlayerHost;

import app.prefs.PreferencesStorage;

import app.galvanix.stream.LoadingStateProvider;

public final class NotificationsViewModel extends ViewModel implements LoadingStateProvider {
    public final PreferencesStorage preferencesStorage;
    public final v_2 notificationsSource;
    public final PlayerHost tracker;

    public NotificationsViewModel(PreferencesStorage preferencesStorage, v_2 notificationsSource, PlayerHost tracker) {
        this.preferencesStorage = preferencesStorage;
        this.notificationsSource = notificationsSource;
        this.tracker = tracker;
        // The flows are built here, after the three dependencies are assigned, because these final
        // fields are declared below the constructor and Java requires them to be set in it.
        state = DataLayerHelper.createStateFlow(null, 3);
        mutableUiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(NotificationScreenState.INITIAL, InitialState.INSTANCE));
        uiState = new ReadOnlyStateFlow(mutableUiState);
    }

    /**
     * These are the screen states a PageState can carry; INITIAL is the one set when the view
     * model is created.
     */
    public enum NotificationScreenState {
        INITIAL,
        NOTIFICATION_RESPONSE_RECEIVED;

        /**
         * The entry list is built once from values(), so getEntries returns the same object on
         * every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return state;
    }

    public final kotlinx.coroutines.flow.MutableStateFlow state;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableUiState;
    // Read-only view of mutableUiState
    public final ReadOnlyStateFlow uiState;

}
