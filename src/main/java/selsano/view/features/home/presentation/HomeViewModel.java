package selsano.view.features.home.presentation;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.feed2.ContentType;

import events.EventFlowFactory;

import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.text.StringsKt;

import app.model2.LoadingState;

import app.playerbridge.PlayerHost;

import app.prefs.PreferencesStorage;

import app.galvanix.stream.LoadingStateProvider;

public final class HomeViewModel extends ViewModel implements LoadingStateProvider {
    public final MutableStateFlow eventFlow;
    public boolean isGuest;
    public final SavedStateHandle savedStateHandle;
    public final PlayerHost sessionStore;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;
    public final PreferencesStorage userPreferences;
    public final String userInitial;

    /**
     * The loading state this model exposes is the event flow, not uiState.
     */
    @Override
    public final MutableStateFlow getState() {
        return this.eventFlow;
    }

    public enum HomeEvent {
        INITIAL,
        APP_MENU_RESPONSE_RECEIVED,
        LEAVED_PAGE;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public HomeViewModel(SavedStateHandle savedStateHandle, PlayerHost sessionStore, PreferencesStorage userPreferences) {
        this.savedStateHandle = savedStateHandle;
        this.sessionStore = sessionStore;
        this.userPreferences = userPreferences;
        // Guest status is read once here; a logout from the header makes it a guest's.
        this.isGuest = !userPreferences.hasToken();
        String initial = null;
        this.eventFlow = EventFlowFactory.create(null, 3);
        SharedPreferences sharedPreferences = userPreferences.prefs;
        String str = "";
        String storedName = sharedPreferences.getString("user_name", "");
        // Only the first character of the stored user name is kept.
        Character character = StringsKt.firstOrNull(storedName == null ? "" : storedName);
        if (character != null) {
            initial = String.valueOf(character.charValue());
        }
        // If no character was produced, for example because no name is stored, userInitial is the
        // empty string and never null.
        this.userInitial = initial != null ? initial : str;
        // The page starts in the INITIAL event with the shared loading instance.
        this.uiState = StateFlowKt.MutableStateFlow(new PageState(HomeEvent.INITIAL, LoadingState.instance));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
    }

    /** The page state HomeFragment and AppMenuLoader update. */
    public final MutableStateFlow get_uiState() {
        return this.uiState;
    }

    /**
     * Logs the user out from the home header: the stored tokens and profile picture are removed
     * and the e-mail is kept as an empty string.
     */
    public final void logout() {
        isGuest = true;
        SharedPreferences.Editor editor = userPreferences.prefs.edit();
        editor.putString("token", null);
        editor.putString("refresh_token", null);
        editor.remove("profile_image");
        editor.putString("user_email", "");
        editor.apply();
    }

    public final ContentType getContentType() {
        // If nothing is saved under "contentType", ALL is returned.
        ContentType contentType = (ContentType) savedStateHandle.get("contentType");
        return contentType == null ? ContentType.ALL : contentType;
    }
}
