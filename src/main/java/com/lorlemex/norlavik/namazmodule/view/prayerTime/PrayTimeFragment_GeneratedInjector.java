package com.lorlemex.norlavik.namazmodule.view.prayerTime;

/**
 * Field injection entry for PrayTimeFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface PrayTimeFragment_GeneratedInjector {
    void injectPrayTimeFragment(PrayTimeFragment prayTimeFragment);
}
