/*
 * Lists the ad categories. Each is paired with a fixed lowercase string that getRawValue returns,
 * such as "dini_takvim" for DINI_TAKVIM.
 */
package com.lorlemex.norlavik.namazmodule.view.base.adversitement;


public enum AdCategory {
    ANASAYFA("anasayfa"),
    KIBLE("kible"),
    VAKITLER("vakitler"),
    DUALAR("dualar"),
    DINI_TAKVIM("dini_takvim"),
    ISIMLER("isimler"),
    CUMA_MESAJLARI("cuma_mesajlari"),
    HADISLER("hadisler");

    /**
     * Built once from values(), so getEntries keeps declaration order, with ANASAYFA first and
     * HADISLER last.
     */
    private static final kotlin.enums.EnumEntries<AdCategory> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String rawValue;

    AdCategory(String str2) {
        this.rawValue = str2;
    }

    public static kotlin.enums.EnumEntries<AdCategory> getEntries() {
        return entries;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
