/*
 * Lists the screens that are logged, each with a fixed path string that getType returns.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import androidx.annotation.NonNull;

public enum QiblaLogType {
    HOME("/kıble/anasayfa"),

    TIMES("/kıble/vakitler"),

    QIBLA_SECCADE("/kıble/seccade"),

    QIBLA_COMPASS("/kıble/pusula"),

    QIBLA_MAP("/kıble/harita"),

    QURAN_SURE("/kıble/sure"),

    QURAN_JUZ("/kıble/cuz"),

    QURAN_SAVED("/kıble/kaydedilen"),

    MENU("/kıble/menu"),

    CALENDAR("/kıble/takvim"),

    NINETY_NINE_NAMES("/kıble/99ismi"),

    DHIKR("/kıble/zikir"),

    HADITHS("/kıble/hadisler"),

    FRIDAY_MESSAGES("/kıble/cuma-mesajlari"),

    /**
     * These two paths sit at the root rather than under the "/kıble/" prefix the others share; the
     * strings contain a dotless ı, so they must be matched exactly.
     */
    LOCATION_PERMISSION("/lokasyon-izin"),

    LOCATION_SELECT("/lokasyon-secim");

    @NonNull
    private final String type;

    QiblaLogType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public final String getType() {
        return type;
    }
}
