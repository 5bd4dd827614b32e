/*
 * Enumerates the app's pages, each bound to a route string returned by getUrl. The string often
 * differs from the constant name, as with TV_GUIDE and yayin-akisi, or PROFILE and profile-list.
 */
package navigation.pages;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PageRoute {
    /**
     * Every route string below is distinct, so a string matches at most one constant.
     */
    SEARCH("search"),
    PROFILE("profile-list"),
    ALL_CONTENT("all-content"),
    HOME_PAGE_ALL("anasayfa-sayfasi-tumu"),

    HOME_PAGE_SERIES("anasayfa-sayfasi-diziler"),
    HOME_PAGE_PROGRAMS("anasayfa-sayfasi-programlar"),
    GALVANIX_PAGE_ALL("galvanix-anasayfa-sayfasi-tumu"),
    GALVANIX_PAGE_EXPLORE("galvanix-anasayfa-sayfasi-kesfet"),
    GALVANIX_PAGE_CATEGORIES("galvanix-anasayfa-sayfasi-kategoriler"),

    SERIES("series"),
    TRAILER("trailer"),
    SUMMARIES("summaries"),
    SHORTS("shorts"),
    SPECIAL_CLIPS("special-clip"),
    EPISODES("episodes"),
    TV_GUIDE("yayin-akisi"),
    PHOTO_GALLERY("photo-gallery"),
    CAST("cast"),
    LOGIN_ONBOARDING("login-onboarding"),
    LOGIN("login"),
    REGISTER("register"),
    FORGOT_PASSWORD("forgot-password"),
    SETTINGS("settings"),
    NEWS("news"),
    LIVE("canli-yayin"),
    LIBRARY("library"),
    APPLICATIONS("applications"),
    CONTRACTS("contracts"),
    USER_FOLLOW("user-follow"),
    NOTIFICATION("notification"),
    DISCOVER("discover"),
    SUBSCRIPTION_INFORMATION("abonelik-bilgileri"),
    PREMIUM_LANDING_PAGE("abonelik-landing-page"),
    CHANGE_PASSWORD("change-password"),
    EDIT_PROFILE("edit-profile"),
    NOTIFICATION_SETTINGS("notification-settings"),
    PROGRAMS("programs"),
    MOVIES("movies"),
    REFERENCES("references");

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PageRouteCompanion Companion = new PageRouteCompanion();
    private final String url;

    private PageRoute(String url) {
        this.url = url;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getUrl() {
        return this.url;
    }
}
