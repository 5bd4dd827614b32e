package com.lorlemex.norlavik.namazmodule.view.verse;

/**
 * Field injection entry for VerseShareBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface VerseShareBottomSheet_GeneratedInjector {
    void injectVerseShareBottomSheet(VerseShareBottomSheet verseShareBottomSheet);
}
