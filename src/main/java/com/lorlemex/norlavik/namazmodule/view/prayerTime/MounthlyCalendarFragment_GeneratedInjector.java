package com.lorlemex.norlavik.namazmodule.view.prayerTime;

/**
 * Field injection entry for MounthlyCalendarFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface MounthlyCalendarFragment_GeneratedInjector {
    void injectMounthlyCalendarFragment(MounthlyCalendarFragment mounthlyCalendarFragment);
}
