/*
 * Parcelable wrapper for one continue-watching page's items, tab and index; it is written field by
 * field and read back through ContinueWatchingArgsCreator.
 */
package selsano.view.features.library.presentation.continuewatching

import android.os.Parcel
import android.os.Parcelable
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel.ContinueWatchingTab

/**
 * Data class used to wrap and transfer data to a page of the library - continue watching screen
 */
data class ContinueWatchingChildFragmentData(
    val data: List<Any>,
    val categoryType: ContinueWatchingTab,
    val position: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            // The size goes first so the reader knows how many writeValue entries follow; each
            // item must be a type writeValue supports.
            writeInt(data.size)
            data.forEach { writeValue(it) }
            writeString(categoryType.name)
            writeInt(position)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> =
            ContinueWatchingArgsCreator()
    }
}
