/*
 * Keeps the change-password screen's state in stateStore as a two-part PageState: the phase and
 * the edit-profile API state. Views read it through the read-only stateAdapter wrapper, while
 * getState returns a separate events flow. The constructor only stores the three dependencies and
 * builds the flows, and no method here changes the state after that.
 */
package selsano.view.features.profile.presentation.changePassword;

import androidx.lifecycle.ViewModel;

import app.codec.PasswordValidator;

import app.util.common.CommonUtils;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import app.analytics.TypedHolder;

import app.prefs.PreferencesStorage;

import app.galvanix.stream.LoadingStateProvider;

import app.ui.model.EditProfileInitial;

public final class ChangePasswordViewModel extends ViewModel implements LoadingStateProvider {

    /**
     * Phases held as the first component of PageState; the constructor sets INITIAL, and nothing
     * in this class moves it on.
     */
    public enum ChangePasswordState {
        INITIAL, EDIT_PROFILE_RESPONSE_RECEIVED, LEAVED_PAGE;

        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final TypedHolder editProfileUseCase;
    public final PasswordValidator repository;
    public final PreferencesStorage preferencesStorage;

    public final kotlinx.coroutines.flow.MutableStateFlow events;
    public final kotlinx.coroutines.flow.MutableStateFlow stateStore;
    public final ReadOnlyStateFlow stateAdapter;

    public ChangePasswordViewModel(TypedHolder editProfileUseCase, PasswordValidator repository, PreferencesStorage preferencesStorage) {
        this.editProfileUseCase = editProfileUseCase;
        this.repository = repository;
        this.preferencesStorage = preferencesStorage;
        this.events = DataLayerHelper.createStateFlow(null, 3);
        // Starts in INITIAL, with EditProfileInitial as the edit-profile API state.
        this.stateStore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(
                ChangePasswordState.INITIAL,
                EditProfileInitial.INSTANCE
        ));
        // A read-only view over stateStore itself, so observers see every later value without
        // being able to write one.
        this.stateAdapter = new ReadOnlyStateFlow(this.stateStore);
    }

    /**
     * Returns the events flow, not stateStore, so page state reaches observers only through
     * stateAdapter.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.events;
    }
}
