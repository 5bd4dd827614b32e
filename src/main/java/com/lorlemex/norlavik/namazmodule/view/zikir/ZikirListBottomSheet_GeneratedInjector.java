package com.lorlemex.norlavik.namazmodule.view.zikir;

/**
 * Field injection entry for ZikirListBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface ZikirListBottomSheet_GeneratedInjector {
    void injectZikirListBottomSheet(ZikirListBottomSheet zikirListBottomSheet);
}
