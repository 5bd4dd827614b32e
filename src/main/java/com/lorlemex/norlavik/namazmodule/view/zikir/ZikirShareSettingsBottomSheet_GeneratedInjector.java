package com.lorlemex.norlavik.namazmodule.view.zikir;

/**
 * Field injection entry for ZikirShareSettingsBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface ZikirShareSettingsBottomSheet_GeneratedInjector {
    void injectZikirShareSettingsBottomSheet(ZikirShareSettingsBottomSheet zikirShareSettingsBottomSheet);
}
