package com.lorlemex.norlavik.namazmodule.view.pray;

/**
 * Field injection entry for PrayShareBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface PrayShareBottomSheet_GeneratedInjector {
    void injectPrayShareBottomSheet(PrayShareBottomSheet prayShareBottomSheet);
}
