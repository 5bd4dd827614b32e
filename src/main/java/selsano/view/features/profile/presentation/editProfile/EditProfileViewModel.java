/*
 * Keeps the edit-profile screen's state in stateStore as a four-part PageState: the phase, then
 * the forgot-password, profile-image upload and user-image API states. Views read it through the
 * read-only stateAdapter wrapper, while getState returns a separate events flow. The constructor
 * stores seven dependencies and builds both flows. The only other accessor exposes the duration
 * formatter under a second name.
 */
package selsano.view.features.profile.presentation.editProfile;

import androidx.lifecycle.ViewModel;

import androidx.room.v_2;

import app.uimodel3.ForgotPasswordIdle;

import app.callbacks.AppLogger;

import app.util.common.CommonUtils;

import app.compat.DelegatingHandler;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import forms.LoginActionInvoker;

import app.config.ConfigHolder;

import selsano.view.common.components.feature.CodecAndPushHelper;

import app.prefs.PreferencesStorage;

import app.galvanix.stream.LoadingStateProvider;

import upload.ProfileImageApiState;
import app.ui.model.UserImageInitialState;

public final class EditProfileViewModel extends ViewModel implements LoadingStateProvider {

    /**
     * Phases held as the first component of PageState; the constructor sets INITIAL, and no method
     * in this class assigns any of the others.
     */
    public enum EditProfileState {
        INITIAL, FORGOT_PASSWORD_RESPONSE_RECEIVED, UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED, USER_IMAGE_RESPONSE_RECEIVED, LEAVED_PAGE;

        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final LoginActionInvoker profileRepository;
    public final ConfigHolder imageRepository;
    public final v_2 uploadImageUseCase;
    public final AppLogger userImageUseCase;
    public final DelegatingHandler dataStore;
    /**
     * Typed as CodecAndPushHelper despite its name; getCodecAndPushHelper returns this same
     * instance.
     */
    public final CodecAndPushHelper durationFormatter;
    public final PreferencesStorage session;

    public final kotlinx.coroutines.flow.MutableStateFlow events;
    public final kotlinx.coroutines.flow.MutableStateFlow stateStore;
    public final ReadOnlyStateFlow stateAdapter;

    public EditProfileViewModel(
            LoginActionInvoker profileRepository,
            ConfigHolder imageRepository,
            v_2 uploadImageUseCase,
            AppLogger userImageUseCase,
            DelegatingHandler dataStore,
            CodecAndPushHelper durationFormatter,
            PreferencesStorage session
    ) {
        this.profileRepository = profileRepository;
        this.imageRepository = imageRepository;
        this.uploadImageUseCase = uploadImageUseCase;
        this.userImageUseCase = userImageUseCase;
        this.dataStore = dataStore;
        this.durationFormatter = durationFormatter;
        this.session = session;
        this.events = DataLayerHelper.createStateFlow(null, 3);
        // Starts in INITIAL, with the singleton idle or initial markers for each of the three API
        // states.
        this.stateStore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(
                EditProfileState.INITIAL,
                ForgotPasswordIdle.INSTANCE,
                ProfileImageApiState.INSTANCE,
                UserImageInitialState.INSTANCE
        ));
        // Wraps stateStore itself, so readers see its updates but hold no way to write to it.
        this.stateAdapter = new ReadOnlyStateFlow(this.stateStore);
    }

    /**
     * Hands out the events flow, not the page state, so the phase and API states reach observers
     * only through stateAdapter.
     */
    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.events;
    }

    /** The duration formatter, under the name app.action.resendCountdownEditProfile reads it by. */
    public final CodecAndPushHelper getCodecAndPushHelper() {
        return durationFormatter;
    }
}
