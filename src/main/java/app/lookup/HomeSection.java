/*
 * Home and content page sections, each paired with a Turkish display label returned by getValue.
 * Labels are not unique. For example, MY_FOLLOWINGS and NO_CONTENT_DATA_MY_FOLLOWINGS both carry
 * "Takip Ettiklerim", and WATCH_LATER and CONTINUE_WATCHING also share labels with their
 * no-content counterparts. A lookup from label back to constant therefore can't tell those pairs
 * apart.
 */
package app.lookup;

import app.util.common.CommonUtils;

import kotlin.enums.EnumEntries;

public enum HomeSection {
    SPECIAL_DAY_BANNER("Özel Gün Banner"),
    FEATURED_SHOWS("Manşet Modülü"),
    NEW_TRAILERS("Yeni Fragmanlar"),
    FRESH_EPISODES("Taptaze bölümler"),
    SHORTS("D-short"),
    CURRENT_SERIES("Güncel diziler"),
    CURRENT_PROGRAMS("Güncel Programlar"),
    SUGGESTIONS_FOR_YOU("Size özel öneriler"),
    PR_AREA_SERIES("Pr alanı dizi"),
    PR_AREA_PROGRAM("Pr alanı program"),
    TIME_TUNNEL("Zaman tüneli"),
    WHAT_SHOULD_WE_EAT("Ne yesek?"),
    MAGAZINE("Magazinde Radara Takılanlar"),
    SIGNUP_NOW("Hemen Üye Ol"),
    WATCH_LATER("Daha Sonra İzle"),
    MY_FOLLOWINGS("Takip Ettiklerim"),
    CONTINUE_WATCHING("İzlemeye Devam Et"),
    EPISODES("Bölümler"),
    TRAILERS("Fragmanlar"),
    SUMMARIES("Özetler"),
    SPECIAL_CLIPS("Özel Klipler"),
    PHOTO_GALLERY("Foto Galeri"),
    CAST("Oyuncular"),
    ABOUT("Hakkında"),
    SIMILAR_CONTENTS("Benzer İçerikler"),
    APPLICATIONS("Uygulamalar"),
    NO_CONTENT_DATA_MY_FOLLOWINGS("Takip Ettiklerim"),
    NO_CONTENT_DATA_WATCH_LATER("Daha Sonra İzle"),
    NO_CONTENT_DATA_CONTINUE_WATCHING("İzlemeye Devam Et"),
    GALVANIX("D-Short App"),
    GALVANIX_POPULAR("D-Shorts App Popülerler"),
    GALVANIX_CONTINUE_WATCHING("D-Shorts App İzlemeye Devam Et"),
    GALVANIX_WATCH_LATER("D-Shorts App Daha Sonra İzle"),
    GALVANIX_MY_FOLLOWINGS("D-Shorts App Takip Ettiklerim"),
    GALVANIX_DEFAULT_CARD("D-Shorts App Varsayılan");

    /** The cast section under the name the content page's character rows use (same constant, ordinals unchanged). */
    public static final HomeSection CHARACTERS = CAST;

    /**
     * values() holds the 35 declared constants only, so the entries list has no separate
     * CHARACTERS item; that alias is the CAST constant itself.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());
    private final String value;

    HomeSection(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Two constants can return equal strings here, so compare constants, not labels, to tell
     * sections apart.
     */
    public final String getValue() {
        return this.value;
    }
}
