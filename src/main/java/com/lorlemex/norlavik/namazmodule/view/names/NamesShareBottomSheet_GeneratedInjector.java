package com.lorlemex.norlavik.namazmodule.view.names;

/**
 * Field injection entry for NamesShareBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface NamesShareBottomSheet_GeneratedInjector {
    void injectNamesShareBottomSheet(NamesShareBottomSheet namesShareBottomSheet);
}
