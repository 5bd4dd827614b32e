package app.galvanix;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.util.common.CommonUtils;
import app.galvanix.stream.LoadingStateProvider;
import kotlin.enums.EnumEntries;
import app.feed2.ContentType;
import app.feed2.UrlMapper;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.model2.LoadingState;
import app.playerbridge.PlayerHost;
import app.prefs.PreferencesStorage;

import java.util.List;

import selsano.view.common.components.feature.TopMenuButtonViewData;
import selsano.view.common.components.feature.TopMenuViewData;

import regex.StringUtils;

/**
 * Holds the D-Shorts home screen state: the guest flag, the user initial, the fixed top menu, and
 * the page step with its loading state.
 */
public final class GalvaNixHomeViewModel extends ViewModel implements LoadingStateProvider {
    public final SavedStateHandle savedStateHandle;
    public final PreferencesStorage preferencesStorage;
    public final boolean isGuest;
    public final MutableStateFlow state;
    public final String userInitial;
    public final TopMenuViewData topMenu;
    public final MutableStateFlow pageState;

    /** Three fixed buttons, each pairing a label with the page path it stands for (the home's app menu sets their urls too). */
    public static final List<TopMenuButtonViewData> TABS = CommonUtils.listOf(new TopMenuButtonViewData[]{
            new TopMenuButtonViewData("Tümü", "/d-shorts-app-ana-sayfasi"),
            new TopMenuButtonViewData("Keşfet", "/d-shorts-app-kesfet-sayfasi"),
            new TopMenuButtonViewData("Kategoriler", "/d-shorts-app-kategoriler-sayfasi")});

    public GalvaNixHomeViewModel(SavedStateHandle savedStateHandle2, PlayerHost playerHost, PreferencesStorage preferencesStorage) {
        this.savedStateHandle = savedStateHandle2;
        this.preferencesStorage = preferencesStorage;
        // A user is a guest exactly when no token is stored. The flag is read once, so a later
        // login does not change it for this instance.
        this.isGuest = !preferencesStorage.hasToken();
        String valueOf = null;
        this.state = DataLayerHelper.createStateFlow(null, 3);
        SharedPreferences sharedPreferences = preferencesStorage.prefs;
        String str = "";
        String userName = sharedPreferences.getString("user_name", "");
        // First letter of the stored user name, or empty when there is none
        Character firstChar = StringUtils.firstChar(userName != null ? userName : str);

        if (firstChar != null) {
            valueOf = String.valueOf(firstChar.charValue());
        }

        // userInitial is never null: an empty or missing name gives "". For example, "abc" gives
        // "a".
        this.userInitial = valueOf != null ? valueOf : str;
        List listOf = TABS;

        this.topMenu = new TopMenuViewData(listOf);
        // The tabs' page paths become the GALVANIX content types' urls (ALL, EXPLORE, CATEGORIES in that order).
        UrlMapper.applyDefaultUrls(new UrlMapper(), null, new java.util.ArrayList(((List<TopMenuButtonViewData>) listOf).stream().map(TopMenuButtonViewData::getUrl).collect(java.util.stream.Collectors.toList())), 1);

        Step step = Step.INITIAL;
        LoadingState loadingState = LoadingState.INSTANCE;
        // The page always starts at Step.INITIAL with LoadingState.INSTANCE. The other steps are
        // APP_MENU_RESPONSE_RECEIVED and LEAVED_PAGE.
        this.pageState = StateFlowKt.MutableStateFlow(new PageState(step, loadingState));
    }

    @Override
    public final MutableStateFlow getState() {
        return this.state;
    }

    /**
     * Reads the type passed under "contentTypeGalvaNix". If it is absent this returns GALVANIX_ALL,
     * so callers never get null.
     */
    public final ContentType getContentType() {
        ContentType contentType = (ContentType) this.savedStateHandle.get("contentTypeGalvaNix");
        if (contentType == null) {
            return ContentType.GALVANIX_ALL;
        }
        return contentType;
    }

    /** Keeps the shown tab under "contentTypeGalvaNix", where getContentType reads it. */
    public final void setContentType(ContentType contentType) {
        this.savedStateHandle.set("contentTypeGalvaNix", contentType);
    }

    public enum Step {
        INITIAL,
        APP_MENU_RESPONSE_RECEIVED,
        LEAVED_PAGE;

        /**
         * Built once from values(), so getEntries() returns the same buffer on every call.
         */
        private static final EnumEntries ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return ENTRIES;
        }
    }
}
