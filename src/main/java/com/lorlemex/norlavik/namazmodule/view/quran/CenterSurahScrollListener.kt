/*
 * Tracks which surah row sits at the vertical middle of a scrolling picker and, when that surah
 * changes, has VerseFragment rebuild the verse-number list from the surah's verse count. Each
 * scroll event first restyles the picker and then scans the visible rows. The last centered surah
 * id lives in a Ref.IntRef passed in by the caller, so the caller and this listener read and
 * update the same value.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.model.SurahModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Scroll listener to detect centered surah
class CenterSurahScrollListener(
    private val adapter: SurahDialogAdapter,
    lastCenterSurahId: Ref.IntRef,
    lastTotalVerses: Ref.IntRef,
    verseNumberAdapter: SurahDialogAdapter,
    fragment: VerseFragment,
    recyclerViewVerse: RecyclerView
) : RecyclerView.OnScrollListener() {

    private val lastCenterSurahId: Ref.IntRef = lastCenterSurahId
    private val lastTotalVerses: Ref.IntRef = lastTotalVerses
    private val verseNumberAdapter: SurahDialogAdapter = verseNumberAdapter
    private val fragment: VerseFragment = fragment
    private val recyclerViewVerse: RecyclerView = recyclerViewVerse

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        VerseFragment.updateDialogStyling(rv, adapter)

        // Find the surah item sitting at the vertical center
        val recyclerViewCenterY = rv.height / 2f
        var centerSurah: SurahModel? = null

        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val childCenterY = (child.top + child.bottom) / 2f
            // A row counts as centered when its middle is less than 40 pixels from the list's
            // middle; the loop does not stop at a match, so the last matching row wins.
            if (abs(recyclerViewCenterY - childCenterY) < 40) {
                val position = rv.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION) {
                    val surahs = adapter.currentList
                    // The modulo maps positions past the end of the list back into it: with 10
                    // surahs, position 23 picks index 3.
                    centerSurah = surahs[position % surahs.size]
                }
            }
        }
        centerSurah?.let {
            // The verse-number list is rebuilt only when the centered surah id differs from the
            // stored one, not on every scrolled pixel.
            if (it.id != lastCenterSurahId.element) {
                lastCenterSurahId.element = it.id
                VerseFragment.updateVerseNumberList(lastTotalVerses, verseNumberAdapter, fragment, recyclerViewVerse, it.totalVerses)
            }
        }
    }
}
