package com.lorlemex.norlavik.namazmodule.view.prayerTime;

/**
 * Field injection entry for PrayerTimeBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface PrayerTimeBottomSheet_GeneratedInjector {
    void injectPrayerTimeBottomSheet(PrayerTimeBottomSheet prayerTimeBottomSheet);
}
