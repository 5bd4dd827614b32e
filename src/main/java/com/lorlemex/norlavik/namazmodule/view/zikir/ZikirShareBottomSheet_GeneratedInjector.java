package com.lorlemex.norlavik.namazmodule.view.zikir;

/**
 * Field injection entry for ZikirShareBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface ZikirShareBottomSheet_GeneratedInjector {
    void injectZikirShareBottomSheet(ZikirShareBottomSheet zikirShareBottomSheet);
}
