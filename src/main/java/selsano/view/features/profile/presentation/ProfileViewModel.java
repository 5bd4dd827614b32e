/*
 * Keeps the profile screen's page state in a MutableStateFlow holding a four-part PageState: the
 * page phase, then the profile-list, user-info and user-image API states. Views read it through
 * the read-only stateAdapter wrapper. getState hands out a separate events flow instead of that
 * state. The constructor fixes the guest flag and the user's initial once, from the session.
 * leavePage only swaps the phase to LEAVED_PAGE and leaves the three API states as they were.
 */
package selsano.view.features.profile.presentation;

import androidx.lifecycle.ViewModel;

import app.callbacks.SavedState;

import app.util.common.CommonUtils;

import app.compat.DelegatingHandler;

import app.core2.AppCallbacks;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import app.image.ImageLoader;

import app.prefs.PreferencesStorage;

import app.galvanix.stream.LoadingStateProvider;

import regex.StringUtils;

import app.ui.model.DefaultCategory;
import app.ui.model.InitialState;
import app.ui.model.UserImageInitialState;

public final class ProfileViewModel extends ViewModel implements LoadingStateProvider {

    public final boolean isGuest;
    public final String userInitial;

    /**
     * LoadingStateProvider callers get the events flow here, not stateStore, so the page phase and
     * API states reach observers only through stateAdapter.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.events;
    }

    /**
     * Phases held as the first component of PageState; of these, the code here only ever writes
     * INITIAL, in the constructor, and LEAVED_PAGE, in leavePage.
     */
    public enum ProfileState {
        INITIAL,
        PROFILE_LIST_RESPONSE_RECEIVED,
        USER_INFO_RESPONSE_RECEIVED,
        LEAVED_PAGE;

        /**
         * Built once from values(), so the entries follow declaration order, INITIAL first.
         */
        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final PreferencesStorage session;
    public final DelegatingHandler profileListUseCase;
    public final AppCallbacks userRepository;
    public final ImageLoader imageLoader;
    public final SavedState userInfoUseCase;

    public final kotlinx.coroutines.flow.MutableStateFlow stateStore;
    public final ReadOnlyStateFlow stateAdapter;
    public final kotlinx.coroutines.flow.MutableStateFlow events;

    public ProfileViewModel(PreferencesStorage session, DelegatingHandler profileListUseCase, AppCallbacks userRepository, ImageLoader imageLoader, SavedState userInfoUseCase) {
        this.session = session;
        this.profileListUseCase = profileListUseCase;
        this.userRepository = userRepository;
        this.imageLoader = imageLoader;
        this.userInfoUseCase = userInfoUseCase;
        // Computed once at construction, so signing in or out later does not change this flag on
        // an existing instance.
        this.isGuest = !session.hasToken();
        // The empty default covers a missing key, and the null check on the next line still covers
        // a null return from getString.
        String nameStr = this.session.prefs.getString("user_name", "");
        // First letter of the stored user name, or empty when there is none
        Character prof = StringUtils.firstOrNull(nameStr == null ? "" : nameStr);
        // For example, a stored name of "Maria" gives "M", while an empty or missing name makes
        // firstOrNull return null and gives "".
        this.userInitial = prof != null ? String.valueOf(prof.charValue()) : "";
        // This flow is separate from stateStore and is the one getState returns.
        this.events = DataLayerHelper.createStateFlow(null, 3);
        // Starts in INITIAL, with the singleton initial markers for the three API states.
        this.stateStore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(
                ProfileState.INITIAL,
                DefaultCategory.INSTANCE,
                InitialState.INSTANCE,
                UserImageInitialState.INSTANCE
        ));
        // Wraps the same stateStore rather than a copy, so every write to stateStore, including
        // the one in leavePage, is seen by its readers.
        this.stateAdapter = new ReadOnlyStateFlow(this.stateStore);
    }

    /**
     * Uses a read-copy-compareAndSet loop so that a concurrent write to any API-state component is
     * never overwritten with a stale value.
     */
    public final void leavePage() {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object existing;
        // Retry until the state is atomically switched to LEAVED_PAGE
        do {
            // The last three components are copied from the value just read.
            stateFlow = this.stateStore;
        } while (!stateFlow.compareAndSet(existing = stateFlow.getValue(), ((PageState) existing).copy(
                ProfileState.LEAVED_PAGE,
                ((PageState) existing).getGetProfileListApiState(),
                ((PageState) existing).getUserInfoApiState(),
                ((PageState) existing).getGetUserImageApiState()
        )));
    }
}
