/*
 * Records which surah and verse a page starts and ends on.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

data class QuranPageMapping(
    val pageNumber: Int,
    val startSurahId: Int,
    val startVerseIndex: Int,
    val endSurahId: Int,
    val endVerseIndex: Int
)
