package com.lorlemex.norlavik.namazmodule.view.hadis;

/**
 * Field injection entry for HadisShareBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface HadisShareBottomSheet_GeneratedInjector {
    void injectHadisShareBottomSheet(HadisShareBottomSheet hadisShareBottomSheet);
}
