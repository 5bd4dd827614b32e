/*
 * Keeps the notification-settings screen's state in stateStore as a two-part PageState: the phase
 * and the push-notification API state. Views read it through the read-only stateAdapter wrapper,
 * while getState returns a separate events flow. The constructor stores five dependencies,
 * covering a repository, the session, a notification service, a data store and a
 * push-notifications use case. It builds the flows and does no other work.
 */
package selsano.view.features.profile.presentation.notificationSettings;

import androidx.lifecycle.ViewModel;

import app.callbacks.AppLogger;

import app.util.common.CommonUtils;

import app.compat.DelegatingHandler;

import app.core2.MultiTypeHolder;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import app.model2.InitialUiState;

import app.prefs.PreferencesStorage;

import app.galvanix.stream.LoadingStateProvider;

import app.sections.AnalyticsTracker;

public final class NotificationSettingsViewModel extends ViewModel implements LoadingStateProvider {

    /**
     * Phases held as the first component of PageState; the constructor sets INITIAL, and nothing
     * in this class moves it to the second value.
     */
    public enum NotificationSettingsState {
        INITIAL,
        SET_PUSH_NOTIFICATIONS_ENABLED_RESPONSE_RECEIVED;

        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final MultiTypeHolder repository;
    public final PreferencesStorage session;
    public final AnalyticsTracker notificationService;
    public final DelegatingHandler dataStore;
    public final AppLogger pushNotificationsUseCase;

    public final kotlinx.coroutines.flow.MutableStateFlow events;
    public final kotlinx.coroutines.flow.MutableStateFlow stateStore;
    public final ReadOnlyStateFlow stateAdapter;

    public NotificationSettingsViewModel(MultiTypeHolder repository, PreferencesStorage session, AnalyticsTracker notificationService,
                                         DelegatingHandler dataStore, AppLogger pushNotificationsUseCase) {
        this.repository = repository;
        this.session = session;
        this.notificationService = notificationService;
        this.dataStore = dataStore;
        this.pushNotificationsUseCase = pushNotificationsUseCase;
        this.events = DataLayerHelper.createStateFlow(null, 3);
        // Starts in INITIAL, with InitialUiState.instance as the API state; that is the field
        // instance, not an INSTANCE constant as in the sibling view models.
        this.stateStore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(
                NotificationSettingsState.INITIAL,
                InitialUiState.instance
        ));
        // Wraps stateStore itself, so observers see later values but cannot write them.
        this.stateAdapter = new ReadOnlyStateFlow(this.stateStore);
    }

    /**
     * Returns the events flow rather than the page state, matching the other view models in this
     * package.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.events;
    }
}
