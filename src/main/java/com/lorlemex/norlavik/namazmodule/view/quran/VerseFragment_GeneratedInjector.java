package com.lorlemex.norlavik.namazmodule.view.quran;

/**
 * Field injection entry for VerseFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface VerseFragment_GeneratedInjector {
    void injectVerseFragment(VerseFragment verseFragment);
}
