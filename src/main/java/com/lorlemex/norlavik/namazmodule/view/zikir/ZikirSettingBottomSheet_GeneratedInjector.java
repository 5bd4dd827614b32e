package com.lorlemex.norlavik.namazmodule.view.zikir;

/**
 * Field injection entry for ZikirSettingBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface ZikirSettingBottomSheet_GeneratedInjector {
    void injectZikirSettingBottomSheet(ZikirSettingBottomSheet zikirSettingBottomSheet);
}
