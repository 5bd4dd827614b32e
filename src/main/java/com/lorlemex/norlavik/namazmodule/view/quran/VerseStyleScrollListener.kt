/*
 * Restyles the verse-number picker on every scroll event by passing the list and its adapter to
 * VerseFragment.updateDialogStyling.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.recyclerview.widget.RecyclerView

class VerseStyleScrollListener(private val verseNumberAdapter: SurahDialogAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        VerseFragment.updateDialogStyling(rv, verseNumberAdapter)
    }
}
